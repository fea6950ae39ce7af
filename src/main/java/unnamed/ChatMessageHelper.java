package unnamed;

/** Helps the chat screen build and resend its messages. */
public class ChatMessageHelper {
}
