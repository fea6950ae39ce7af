package unnamed;

/** A feed card's post: the content it shows (a). */
public class PostHolder<T> {
    public T a;

    public PostHolder(T content) {
        this.a = content;
    }
}
