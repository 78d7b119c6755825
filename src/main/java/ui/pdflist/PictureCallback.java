/*
 * For a Bitmap, a BitmapSaveTask is wrapped in a CallableSource, run on WorkerPools.background and
 * observed on MainThreadSchedulers.main. The success value goes through SuccessConsumer into a
 * kind 0 PictureCallback, which forwards a non-null File to a FileResultCallback built from the
 * camera screen and the bitmap. Errors go to ErrorConsumer. The resulting observer is stored in
 * customCameraUI.disposable.
 */
package ui.pdflist;

import android.graphics.Bitmap;
import android.util.Log;

import camera.FileResultCallback;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;

import kotlin.Unit;

import disposables.Handle;
import disposables.HandleSlot;

import disposal.HandleHelper;

import errors.FatalErrors;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import checks.NullChecks;

import mainthread.HandlerScheduler;
import mainthread.MainThreadSchedulers;

import observers.CallbackObserver;

import scheduling.WorkScheduler;

import single.ObserveOnObserver;
import single.SubscribeOnTask;

import tasks.CallableSource;

import java.util.Objects;

import workers.WorkerPools;

import java.io.File;

/**
 * Behaviour depends on kind. Kind 0 takes a File and passes it to receiver, a Function1. Any
 * other kind takes a Bitmap, receiver being a CustomCameraUI, and saves the bitmap off the main
 * thread.
 */
public final class PictureCallback extends Lambda implements Function1 {
    /**
     * 0 selects the File branch and any other value selects the Bitmap branch.
     */
    public final int kind;
    /**
     * This is a Function1 for kind 0 and a CustomCameraUI otherwise. A wrong pairing fails with
     * ClassCastException in invoke.
     */
    public final Object receiver;

    public PictureCallback(Object obj, int i) {
        super(1);
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                File file = (File) obj;
                // A null File is dropped without calling receiver, and Unit is still returned.
                if (file != null) {
                    Log.i("convertedPicturePath", file.getPath());
                    ((Function1) this.receiver).invoke(file);
                }
                return Unit.INSTANCE;
            default:
                Bitmap it = (Bitmap) obj;
                NullChecks.checkParameter(it, "it");
                CustomCameraUI customCameraUI = (CustomCameraUI) this.receiver;
                FileResultCallback fileCallback = new FileResultCallback(customCameraUI, 1, it);
                BitmapSaveTask saveTask = new BitmapSaveTask(it);
                CallableSource source = new CallableSource(saveTask, 6);
                WorkScheduler background = WorkerPools.background;
                // Both schedulers are checked before anything is wired, so a missing one fails
                // before any work is scheduled.
                Objects.requireNonNull(background, "scheduler is null");
                HandlerScheduler mainScheduler = MainThreadSchedulers.main;
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                PictureCallback pictureCallback = new PictureCallback(fileCallback, 0);
                SuccessConsumer successConsumer = new SuccessConsumer(pictureCallback);
                ErrorConsumer errorConsumer = new ErrorConsumer(0);
                CallbackObserver callbackObserver = new CallbackObserver(successConsumer, errorConsumer);
                try {
                    ObserveOnObserver observeOnObserver = new ObserveOnObserver(callbackObserver, mainScheduler);
                    try {
                        SubscribeOnTask subscribeOnTask = new SubscribeOnTask(observeOnObserver, source);
                        // onSubscribe runs before the task is scheduled, so the observer is set up
                        // before the background work can deliver a result.
                        observeOnObserver.onSubscribe(subscribeOnTask);
                        Handle subscribe = background.scheduleNow(subscribeOnTask);
                        HandleSlot slot = subscribeOnTask.slot;
                        // getClass works as a null check here, because a null slot throws
                        // NullPointerException.
                        slot.getClass();
                        // The handle returned by scheduleNow is put into the task's slot, which
                        // ties the scheduled work to this subscription.
                        HandleHelper.replace(slot, subscribe);
                        customCameraUI.disposable = callbackObserver;
                        return Unit.INSTANCE;
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through unchanged. Any other throwable is
                        // first checked by throwIfFatal and then wrapped as the cause of a new
                        // NullPointerException.
                        throw e;
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                } catch (NullPointerException e2) {
                    throw e2;
                } catch (Throwable th2) {
                    FatalErrors.throwIfFatal(th2);
                    NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
                    nullPointerException2.initCause(th2);
                    throw nullPointerException2;
                }
        }
    }
}
