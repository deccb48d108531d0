package stark.common.basic.utils;

import android.util.Log;

import java.util.concurrent.Executors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the stark common library's Rx helper: doBackground runs on a background thread, one
 * job after another in the order they were created (callers rely on earlier loads being done), and
 * every value it emits reaches accept on the main thread.
 */
public class RxUtil {

    private static final Scheduler BACKGROUND = Schedulers.from(Executors.newSingleThreadExecutor(), false, true);

    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(BACKGROUND)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }
}
