/*
 * Holds the typed views of the server blacklist layout, namely a search field, a search icon and
 * two RecyclerViews, plus a bindable ClickHandler. Subclasses store that handler through
 * setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.circle.server.ServerBlacklistFragment;
import com.galrodex.zaldador.widget.SearchEditText;

public abstract class FragmentServerBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView blacklistView;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * This field is public, so assigning it directly skips the dirty flag and the property
   * notification that setClickHandler sends. Clicks still see the new value, because the handler
   * is read at click time.
   */
  @Bindable
  public ServerBlacklistFragment.ClickHandler clickHandler;

  public FragmentServerBlacklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText searchEditText, ImageView searchIcon,
      RecyclerView blacklistView, RecyclerView searchResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.blacklistView = blacklistView;
    this.searchResultList = searchResultList;
  }

  /**
   * Implementations store the handler, which may be null. While it is null, clicks on bound views
   * do nothing.
   */
  public abstract void setClickHandler(
      @Nullable ServerBlacklistFragment.ClickHandler clickHandler);
}
