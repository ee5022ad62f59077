/*
 * Runs the opening advert. loadOpenPageInfo fetches the info and hands it to the view, then either
 * fetches and decodes the picture or reports an empty state. The view starts the countdown from
 * that info. countDown holds the running timer so that a new start or stopCountDown can dispose
 * it.
 */
package net.pelvorio.app.discounts.mvp.presenter;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.pelvorio.app.bean.GetOpenPageInfoBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;

import okhttp3.ResponseBody;

/**
 * 开屏广告: loads the advert, its picture and counts down the seconds it stays.
 */
@SuppressLint("CheckResult")
public class AdvertisingPresenter extends BasePresenter<OpenPageContract.Model, OpenPageContract.AdvertisingView> {

    private Disposable countDown;

    public AdvertisingPresenter(OpenPageContract.Model model, OpenPageContract.AdvertisingView view) {
        super(model, view);
    }

    public void loadOpenPageInfo(String resolution) {
        view.showProgress();
        model.fetchOpenPageInfo(resolution, "android")
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        GetOpenPageInfoBean bean = (GetOpenPageInfoBean) o;
                        view.hideProgress();
                        view.showOpenPageInfo(bean);
                        // The picture is fetched only when showPhoto is true and the URL is
                        // non-blank; any other case goes straight to the empty state.
                        if (bean.isShowPhoto() && TextUtil.isNotBlank(bean.getPhotoUrl())) {
                            loadPhoto(bean.getPhotoUrl());
                        } else {
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After ApiObserver's own handling, the progress is hidden and the empty
                        // state shown, so a failed request still lets the view move on.
                        super.onError(e);
                        view.hideProgress();
                        view.showEmptyState();
                    }
                });
    }

    private void loadPhoto(String url) {
        model.fetchPageContent(url)
                .map(body -> {
                    try (ResponseBody b = body) {
                        return BitmapFactory.decodeStream(b.byteStream());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> view.showQrCode(bitmap), e -> view.showEmptyState());
    }

    /**
     * Reports the seconds left, from seconds down to 0, once a second.
     */
    public void startCountDown(int seconds) {
        stopCountDown();
        // Emits 0 up to seconds, the first at once and then one per second, so 3 shows 3, 2, 1, 0.
        // Disposing first means a second start replaces the old timer rather than adding another.
        countDown = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> view.showStatus((int) (seconds - i)));
    }

    public void stopCountDown() {
        if (countDown != null) {
            countDown.dispose();
        }
    }
}
