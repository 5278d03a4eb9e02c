/*
 * Checks when BasePresenter and BaseActivity are on the default EventBus. A presenter receives
 * events only between resume and pause, and an activity stops receiving them by the time it is
 * stopped. An object with no @Subscribe methods is never registered. The test counts deliveries on
 * small public nested subclasses.
 */
package com.zennedex.numbertherapy.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventBusRegistrationTest {

    /**
     * Public and static, so EventBus can call the public subscriber methods and Robolectric can
     * create the activities without an outer instance.
     */
    public static class Event {
    }

    /** Has a subscriber, as OverlayPresenter does. */
    public static class ListeningPresenter extends BasePresenter {
        int received;

        @Subscribe
        public void onEvent(Event event) {
            received++;
        }

        @Override
        public void onDestroy() {
        }
    }

    /** Has a subscriber, as PlayActivity does. */
    public static class ListeningActivity extends BaseActivity<BasePresenter> {
        int received;

        @Subscribe
        public void onEvent(Event event) {
            received++;
        }

        @Override
        protected BasePresenter createPresenter() {
            // No presenter, so only the activity's own registration is exercised.
            return null;
        }
    }

    /** Has none, as MainActivity. */
    public static class QuietActivity extends BaseActivity<BasePresenter> {
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }
    }

    @Test
    public void subscribersGetEventsFromResumeToPauseAndFromStartToStop() {
        ListeningPresenter presenter = new ListeningPresenter();
        // Two events are posted, one before and one after onPause, and only the first one is
        // counted.
        presenter.onResume();
        EventBus.getDefault().post(new Event());
        presenter.onPause();
        EventBus.getDefault().post(new Event());
        assertEquals(1, presenter.received);

        // setup() runs through resume, so the activity is already receiving events.
        ActivityController<ListeningActivity> controller = Robolectric.buildActivity(ListeningActivity.class).setup();
        EventBus.getDefault().post(new Event());
        // The event posted after stop is not delivered, so the count stays at 1.
        controller.pause().stop();
        EventBus.getDefault().post(new Event());
        assertEquals(1, controller.get().received);
    }

    @Test
    public void classesWithoutSubscribersAreLeftOffTheBus() {
        // EventBus.register throws for these; MainActivity makes these calls on the TTS presenter.
        TextToSpeechPresenter tts = TextToSpeechPresenter.getInstance(RuntimeEnvironment.getApplication());
        // A null Bundle, as for a first creation with no saved state.
        tts.onCreate(null);
        tts.onResume();
        assertFalse(EventBus.getDefault().isRegistered(tts));
        tts.onPause();
        tts.onDestroy();

        ActivityController<QuietActivity> controller = Robolectric.buildActivity(QuietActivity.class).setup();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
        controller.pause().stop().destroy();
    }
}
