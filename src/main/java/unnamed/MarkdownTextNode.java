/*
 * Custom commonmark node that carries a text string; accept dispatches to the visitor's CustomNode
 * overload.
 */
package unnamed;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public class MarkdownTextNode extends CustomNode {

    public String text;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
