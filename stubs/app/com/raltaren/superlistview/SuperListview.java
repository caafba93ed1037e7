// Stand-in for the SuperListview library, which no registry here serves: a plain ListView, which
// is all that its callers use (setAdapter).
package com.raltaren.superlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SuperListview extends ListView {

    public SuperListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
