/*
 * Abstract adapter for pages: subclasses supply the page count, update start and finish, item
 * removal and state restore, and dataSetObservable lets observers register for change notices.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract void startUpdate(ViewGroup viewGroup);

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public abstract void finishUpdate(ViewGroup viewGroup);

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);

    /**
     * The default returns no title; subclasses override it to supply one.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

}
