/*
 * Binds dialog_game_url: a ConstraintLayout root holding a GameChatView, an inner ConstraintLayout
 * with id layout, a RelativeLayout with id loading_layout and a WebView. inflate always routes
 * through bind, which checks the four ids in declaration order. bind returns a binding whose
 * fields are all non-null, or throws naming the first id not found. The binding stores references
 * only and sets no property on any view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.chat.modules.chatroom.widget.GameChatView;

import com.landefen.vika.R;

/**
 * View binding for dialog_game_url.
 */
public final class DialogGameUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameChatView gameChatView;

  /**
   * Inner ConstraintLayout with id layout; this is a child of the root, not the root itself, which
   * is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final WebView webView;

  private DialogGameUrlBinding(@NonNull ConstraintLayout rootView, @NonNull GameChatView gameChatView, @NonNull ConstraintLayout layout, @NonNull RelativeLayout loadingLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.gameChatView = gameChatView;
    this.layout = layout;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout parameters but attached only by the
    // explicit addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is overwritten before each lookup, so whichever lookup first returns null
    // leaves its own id behind. For example, if game_chat_view exists but layout does not, the
    // exception names layout and web_view is never looked for.
    missingId: {
      id = R.id.game_chat_view;
      GameChatView gameChatView = ViewBindings.findChildViewById(rootView, id);
      if (gameChatView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all four children were
      // found.
      return new DialogGameUrlBinding((ConstraintLayout) rootView, gameChatView, layout, loadingLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
