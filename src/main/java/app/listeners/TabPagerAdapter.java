package app.listeners;

import android.database.DataSetObservable;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import fragments.AppFragment;
import fragments.AppFragmentManager;
import fragments.FragmentOperation;
import fragments.FragmentTransactionRecord;
import pager.BasePagerAdapter;

/**
 * Pager adapter with parallel fragments and titles lists. Detaches are queued into one transaction
 * and committed in finishUpdate.
 */
public final class TabPagerAdapter extends BasePagerAdapter {
    public AppFragment currentPrimaryItem;
    public FragmentTransactionRecord currentTransaction;
    public final AppFragmentManager fragmentManager;
    public final ArrayList<AppFragment> fragments;
    public boolean isExecuting;
    public final ArrayList<String> titles;

    public TabPagerAdapter(AppFragmentManager fragmentManager) {
        new DataSetObservable();
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final void destroyItem(AppFragment fragment) {
        // Created lazily, so all destroyItem calls in one pager update share one transaction.
        if (this.currentTransaction == null) {
            this.currentTransaction = new FragmentTransactionRecord(this.fragmentManager);
        }
        FragmentTransactionRecord transaction = this.currentTransaction;
        AppFragmentManager attachedManager = fragment.fragmentManager;
        // A fragment bound to another manager cannot be detached through this one. A fragment with
        // no manager passes.
        if (attachedManager != null && attachedManager != transaction.manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // 6 is the detach operation
        transaction.addOp(new FragmentOperation(6, fragment));
        // Cleared so currentPrimaryItem never points at a fragment queued for detach.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        FragmentTransactionRecord transaction = this.currentTransaction;
        if (transaction != null) {
            // isExecuting blocks re-entry while a commit runs. currentTransaction is cleared
            // either way, so the next update starts a fresh one.
            if (!this.isExecuting) {
                try {
                    this.isExecuting = true;
                    // This adapter never requests the back stack, so a set flag means the
                    // transaction was reused elsewhere.
                    if (transaction.addToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // commit right away, allowing state loss
                    transaction.manager.executeTransaction(transaction, true);
                } finally {
                    this.isExecuting = false;
                }
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // The pager must carry a view id before any update begins.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Keep fragments and titles the same length, since titleAt indexes titles by page position. An
     * out-of-range index throws IndexOutOfBoundsException.
     */
    public final void addPage(AppFragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public final CharSequence titleAt(int i2) {
        return this.titles.get(i2);
    }
}
