/*
 * Contract for screens that show alerts and a loading indicator. Each overload of
 * showAlertWithMessage takes one more optional part of the alert, always in the same order.
 */
package com.cytavex.android.obiletpartnerapp.presentation.presenter;

import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;

import io.reactivex.subjects.PublishSubject;

/** Shows alerts and the loading indicator. A tap on an alert's button comes out of the returned subject. */
public interface PresenterHandler {

    /**
     * A PublishSubject delivers only to observers subscribed before it emits, so subscribe to the
     * returned subject right away to catch the button tap.
     */
    PublishSubject<Integer> showAlertWithMessage(String properties);

    PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType);

    PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title);

    PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton);

    PublishSubject<Integer> showAlertWithMessage(String properties, MessageType type, AlertType alertType, String title, String basicButton, String actionButton);

    void showIndicator();

    void showIndicatorWithDelay(long delayDuration);

    void hideIndicator();

    void hideIndicatorWithDelay(long delayDuration);
}
