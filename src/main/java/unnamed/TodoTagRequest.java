/*
 * Plain holder of a conversation id, a to-do tag and an int type, filled through setters. Nothing
 * checks the values, and a type that is never set stays 0.
 */
package unnamed;

/** A request to check a conversation's to-do tag. */
public class TodoTagRequest {
    private String conversationId;
    private String todoTag;
    private int type;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTodoTag() {
        return todoTag;
    }

    public void setTodoTag(String todoTag) {
        this.todoTag = todoTag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
