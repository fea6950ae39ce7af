package unnamed;

/** Where a rich text is shown: the data (e.g. the message) that its callbacks are told about. */
public class RichTextEnvironment<T> {
    public T data;
}
