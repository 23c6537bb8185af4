/*
 * Abstract base for an FAQ item row binding: it keeps the title view that a subclass passes in and
 * declares the item and click-handler setters that the subclass implements.
 */
package app.support.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem;
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase;

import app.support.faq.FaqItemAdapter.OnItemClickListener;

public abstract class FaqItemBaseBinding extends ViewDataBinding {
    public final TextViewBase titleView;

    public FAQItem item;

    /**
     * Receives item clicks from the subclass; it can be null.
     */
    public OnItemClickListener mHandler;

    public FaqItemBaseBinding(Object obj, View view, int i, TextViewBase textViewBase) {
        super(obj, view, i);
        this.titleView = textViewBase;
    }

    public abstract void setItem(FAQItem faqItem);

    public abstract void setHandler(OnItemClickListener onItemClickListener);
}
