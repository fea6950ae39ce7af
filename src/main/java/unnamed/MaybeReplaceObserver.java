/*
 * Passes success, error and completion straight to the wrapped observer, and stores the upstream
 * Disposable in a shared AtomicReference so its owner can dispose the current source.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeReplaceObserver<T> implements MaybeObserver<T> {
  public final AtomicReference<Disposable> disposableRef;
  public final MaybeObserver<? super T> downstream;

  public MaybeReplaceObserver(AtomicReference<Disposable> disposableRef, MaybeObserver<? super T> actual) {
      this.disposableRef = disposableRef;
      this.downstream = actual;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // replace swaps in the new Disposable without disposing the old one; if the reference already
    // holds the disposed marker, the new one is disposed at once.
    DisposableHelper.replace(disposableRef, d);
  }

  @Override
  public void onSuccess(T t) {
      this.downstream.onSuccess(t);
  }

  @Override
  public void onError(Throwable e) {
      this.downstream.onError(e);
  }

  @Override
  public void onComplete() {
      this.downstream.onComplete();
  }
}
