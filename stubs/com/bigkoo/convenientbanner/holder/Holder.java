// Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.Holder (not served by any registry): makes and fills one page's view.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
