/*
 * Wraps a FlowListener so a component's final outcome reaches it at most once. onSuccess and
 * onError race on the shared completed flag. The first of them to set the flag cancels the pending
 * timeout task on the handler and delivers the outcome, inline when already on the main thread and
 * posted through the handler otherwise. Intermediate results from onResult go to the listener's
 * result handler with its request data, without consulting the flag.
 */
package com.vallania.sdk.flow;

import android.os.Handler;
import android.os.Looper;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.FlowResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadCallback implements IComponent.ComponentCallback{

        /**
         * Once either terminal callback flips this to true, later onSuccess or onError calls do
         * nothing.
         */
        public final AtomicBoolean completed;
        public final Handler handler;
        public final Runnable timeoutTask;
        public final FlowListener listener;

        public MainThreadCallback(
                AtomicBoolean completed,
                Handler handler,
                Runnable timeoutTask,
                FlowListener listener) {
            this.completed = completed;
            this.handler = handler;
            this.timeoutTask = timeoutTask;
            this.listener = listener;
        }

        @Override
        public void onResult(FlowResult result) {
            reportBids(result);
        }

        @Override
        public void onSuccess() {
            if (completed.compareAndSet(false, true)) {   // ← 抢占成功才走
                handler.removeCallbacks(timeoutTask);
                if (Looper.myLooper() == Looper.getMainLooper()) dispatchSuccess(listener);
                else handler.post(() -> dispatchSuccess(listener));
            }
        }

        @Override
        public void onError(ComponentError error) {
            // 只处理第一次结果，之后的回调被忽略
            if (completed.compareAndSet(false, true)) {
                handler.removeCallbacks(timeoutTask);
                if (Looper.myLooper() == Looper.getMainLooper()) dispatchError(listener, error);
                else handler.post(() -> dispatchError(listener, error));
            }
        }
        public static void dispatchSuccess(IComponent.ComponentCallback l) {

            l.onSuccess();
        }

        public static void dispatchError(IComponent.ComponentCallback l, ComponentError e) {
            l.onError(e);
        }

        /**
         * Runs for every onResult, even after completion, because completed is not checked here.
         */
        private void reportBids(FlowResult result) {
            listener.resultHandler.handle(result, listener.requestData);
        }
    }
