/*
 * Base binding that exposes llGroup and wbvGroup as public fields and holds a bindable
 * ClickHandler from MainActivity. The BottomNavigationView and ViewPager2 arguments are accepted
 * but not kept.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    public MainActivity.ClickHandler mClickHandler;
    @NonNull
    public final LinearLayout llGroup;
    @NonNull
    public final TextView wbvGroup;
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout llGroup
         ,BottomNavigationView navView
         ,ViewPager2 vpHome
         ,TextView wbvGroup
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );
             this.llGroup = llGroup;
             this.wbvGroup = wbvGroup;

    }
    /**
     * Subclasses implement how the handler is stored. Unlike the other handler bindings here, no
     * getter is declared for it.
     */
    public abstract void setClickHandler(@Nullable MainActivity.ClickHandler ClickHandler);

}
