package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the recyclerview-animators library, not the real library: removed rows fade out
 * while sliding right, added rows fade in from the right. Moves and changes are left to
 * DefaultItemAnimator.
 */
public class FadeInRightAnimator extends DefaultItemAnimator {

    /** Holders whose add or remove animation this class started and has not yet finished. */
    private final List<RecyclerView.ViewHolder> mRunning = new ArrayList<>();

    public FadeInRightAnimator() {
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        final View view = holder.itemView;
        mRunning.add(holder);
        view.animate().alpha(0f).translationX(view.getWidth()).setDuration(getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        view.setTranslationX(0f);
                        mRunning.remove(holder);
                        dispatchRemoveFinished(holder);
                        dispatchFinishedIfDone();
                    }
                }).start();
        return true;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        final View view = holder.itemView;
        view.setAlpha(0f);
        view.setTranslationX(view.getWidth());
        mRunning.add(holder);
        view.animate().alpha(1f).translationX(0f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        view.setTranslationX(0f);
                        mRunning.remove(holder);
                        dispatchAddFinished(holder);
                        dispatchFinishedIfDone();
                    }
                }).start();
        return true;
    }

    @Override
    public boolean isRunning() {
        return !mRunning.isEmpty() || super.isRunning();
    }

    /** Cancels this class's own animations (their end listeners clean up), then the rest. */
    @Override
    public void endAnimations() {
        for (int i = mRunning.size() - 1; i >= 0; i--) {
            if (i < mRunning.size()) {
                mRunning.get(i).itemView.animate().cancel();
            }
        }
        super.endAnimations();
    }

    private void dispatchFinishedIfDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
