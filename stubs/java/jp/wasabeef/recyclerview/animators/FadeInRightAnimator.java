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

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        slide(holder, false);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        slide(holder, true);
        return true;
    }

    /** Fades the row in from the right when it is added, or out to the right when it is removed. */
    private void slide(final RecyclerView.ViewHolder holder, final boolean add) {
        // This starts at once, unlike the real library, which queues adds and removes until
        // runPendingAnimations.
        endAnimation(holder);
        final View view = holder.itemView;
        if (add) {
            view.setAlpha(0f);
            view.setTranslationX(view.getWidth());
        }
        mRunning.add(holder);
        view.animate().alpha(add ? 1f : 0f).translationX(add ? 0f : view.getWidth())
                .setDuration(add ? getAddDuration() : getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (add) {
                            dispatchAddStarting(holder);
                        } else {
                            dispatchRemoveStarting(holder);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        view.setTranslationX(0f);
                        mRunning.remove(holder);
                        if (add) {
                            dispatchAddFinished(holder);
                        } else {
                            dispatchRemoveFinished(holder);
                        }
                        if (!isRunning()) {
                            dispatchAnimationsFinished();
                        }
                    }
                }).start();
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
}
