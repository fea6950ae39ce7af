package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** A piece of work to run on a scheduler, as RxJava's observable of its one result. */
public final class RxTask {
    private RxTask() {
    }

    public static <T> Observable<T> fromCallable(Callable<T> callable) {
        return Observable.fromCallable(callable);
    }
}
