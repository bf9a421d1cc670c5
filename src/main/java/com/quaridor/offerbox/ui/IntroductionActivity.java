package com.quaridor.offerbox.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityIntroductionBinding;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.login.BasicInfoActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * First-run screen. A logged-in user is sent straight to MainActivity. Otherwise the badge is
 * reset to zero and the get-started button is wired to lead to BasicInfoActivity. Each onResume
 * loads fresh animations and replays the whole intro sequence from the start, chaining some
 * animations through end listeners.
 */
public class IntroductionActivity extends BaseActivity {

    private ActivityIntroductionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the login check, so it is created even when the screen
        // redirects at once.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);

        if (getAppComponent().getProviderHelper().isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // A logged-out user should see no unread count, so the badge is cleared to 0.
            setBadgeCount(0);
            binding.btnGetStarted.setOnButtonClickListener(IntroductionButtonListener.create(this));
        }
    }

    void onButtonClick(View view) {
        startActivity(new Intent(this, BasicInfoActivity.class));
        // Finishing removes the intro from the back stack, so Back from BasicInfoActivity does not
        // return here.
        finish();
    }

    private void setBadgeCount(int notificationCount) {
        ShortcutBadger.applyCount(this, notificationCount);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each view needs its own Animation instance because start offsets and listeners differ
        // per view. The one exception is f, which both the image and the caption end on.
        final Animation a = AnimationUtils.loadAnimation(this, R.anim.fadein);
        final Animation b = AnimationUtils.loadAnimation(this, R.anim.fadein);
        final Animation c = AnimationUtils.loadAnimation(this, R.anim.fadein);
        final Animation d = AnimationUtils.loadAnimation(this, R.anim.fadein);

        final Animation e = AnimationUtils.loadAnimation(this, R.anim.intro_zoomin);

        final Animation f1 = AnimationUtils.loadAnimation(this, R.anim.intro_pulse1);
        final Animation f = AnimationUtils.loadAnimation(this, R.anim.intro_pulse);

        final Animation g = AnimationUtils.loadAnimation(this, R.anim.fadein);
        final Animation g1 = AnimationUtils.loadAnimation(this, R.anim.intro_pulse);


        final Animation h = AnimationUtils.loadAnimation(this, R.anim.slideinup);

        // Every animation is started in the same call below, so start offsets act as one shared
        // timeline. b starts at 200 ms and runs 500 ms, ending at 700, where c begins. c ends at
        // 1200, where d begins, so the labels appear one after another. d ends at 1700.
        b.setStartOffset(200);
        b.setDuration(500);
        c.setStartOffset(700);
        c.setDuration(500);
        d.setStartOffset(1200);
        d.setDuration(500);
        // The zoom-in starts at 2100 ms, the caption fade at 4100 + 40 = 4140 ms, and the button
        // slide-up at 6100 ms. Their durations come from the animation resources.
        e.setStartOffset(2100);
        g.setStartOffset(4100 + 40);
        h.setStartOffset(6100);

        e.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the zoom-in ends, the image moves on to the first pulse, and f1's listener
                // then moves it on to f. startAnimation replaces whatever animation the view is
                // running.
                binding.imageMeraBox.startAnimation(f1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        f1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imageMeraBox.startAnimation(f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        g.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The caption follows the same pattern: it fades in, pulses with g1, then ends on
                // f.
                binding.layoutMeraBoxCaption.startAnimation(g1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        g1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutMeraBoxCaption.startAnimation(f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // a has no offset set here, so it runs with the timing from the fadein resource, ahead of
        // labelFirst.
        binding.labelFourth.startAnimation(a);
        binding.labelFirst.startAnimation(b);
        binding.labelSecond.startAnimation(c);
        binding.labelThird.startAnimation(d);
        binding.imageMeraBox.startAnimation(e);
        binding.layoutMeraBoxCaption.startAnimation(g);
        binding.btnGetStarted.startAnimation(h);

    }
}
