package unnamed;

/** A feed card's post: the content it shows. */
public class PostHolder<T> {
    public T content;

    public PostHolder(T content) {
        this.content = content;
    }
}
