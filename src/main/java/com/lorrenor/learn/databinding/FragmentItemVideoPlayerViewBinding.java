/*
 * Binds the video-player page layout: a ConstraintLayout root with seventeen required children.
 * They are a ViewPager2, three RecyclerViews, five ImageViews, two LinearLayoutCompat rows, a
 * MarqueeTextViewNew and five TextViews. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing root to bind; both paths end in bind. bind resolves the
 * children in a fixed order and builds the binding only when every one is present. A missing child
 * aborts with a NullPointerException naming its id, so the layout and this class must keep the
 * same ids and view types.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrenor.learn.R;
import com.lorrenor.learn.weight.MarqueeTextViewNew;

public final class FragmentItemVideoPlayerViewBinding implements ViewBinding {
  /**
   * No child field refers to this root, so it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imSubtitles;

  @NonNull
  public final ViewPager2 itemViewpager;

  @NonNull
  public final ImageView ivExitPage;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayModel;

  @NonNull
  public final LinearLayoutCompat llLink;

  @NonNull
  public final LinearLayoutCompat llShuffling;

  /**
   * Typed as a RecyclerView and looked up by the camel-case id llVideoProgress, as llShuffling is.
   * The other ids in this binding are snake_case.
   */
  @NonNull
  public final RecyclerView llVideoProgress;

  @NonNull
  public final RecyclerView rcvProgress;

  @NonNull
  public final RecyclerView rlvRelatedWord;

  /**
   * Must be a MarqueeTextViewNew at its id. The generic findViewById result is cast on assignment,
   * so a view of another class there throws a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MarqueeTextViewNew tvExampleSentence;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRelatedWord;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvWordExplainText;

  /**
   * Private, so instances come only from bind. The references are stored without checks, which
   * relies on bind having rejected nulls.
   */
  private FragmentItemVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imSubtitles, @NonNull ViewPager2 itemViewpager,
      @NonNull ImageView ivExitPage, @NonNull ImageView ivExplain, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlayModel, @NonNull LinearLayoutCompat llLink,
      @NonNull LinearLayoutCompat llShuffling, @NonNull RecyclerView llVideoProgress,
      @NonNull RecyclerView rcvProgress, @NonNull RecyclerView rlvRelatedWord,
      @NonNull MarqueeTextViewNew tvExampleSentence, @NonNull TextView tvNoNetwork,
      @NonNull TextView tvRecording, @NonNull TextView tvRelatedWord, @NonNull TextView tvSpeed,
      @NonNull TextView tvWordExplainText) {
    this.rootView = rootView;
    this.imSubtitles = imSubtitles;
    this.itemViewpager = itemViewpager;
    this.ivExitPage = ivExitPage;
    this.ivExplain = ivExplain;
    this.ivMore = ivMore;
    this.ivPlayModel = ivPlayModel;
    this.llLink = llLink;
    this.llShuffling = llShuffling;
    this.llVideoProgress = llVideoProgress;
    this.rcvProgress = rcvProgress;
    this.rlvRelatedWord = rlvRelatedWord;
    this.tvExampleSentence = tvExampleSentence;
    this.tvNoNetwork = tvNoNetwork;
    this.tvRecording = tvRecording;
    this.tvRelatedWord = tvRelatedWord;
    this.tvSpeed = tvSpeed;
    this.tvWordExplainText = tvWordExplainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so this returns the inflated root, not the parent.
    // Attachment happens through addView below when requested.
    View root = inflater.inflate(R.layout.fragment_item_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path after it, with id already
    // set, instead of repeating the throw for each view.
    missingId: {
      // Lookups follow the constructor's parameter order. The first absent id in this order is the
      // one reported, even if later ids are also absent.
      id = R.id.im_subtitles;
      ImageView imSubtitles = rootView.findViewById(id);
      if (imSubtitles == null) {
        break missingId;
      }

      id = R.id.item_viewpager;
      ViewPager2 itemViewpager = rootView.findViewById(id);
      if (itemViewpager == null) {
        break missingId;
      }

      id = R.id.iv_exit_page;
      ImageView ivExitPage = rootView.findViewById(id);
      if (ivExitPage == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView ivPlayModel = rootView.findViewById(id);
      if (ivPlayModel == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayoutCompat llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.llShuffling;
      LinearLayoutCompat llShuffling = rootView.findViewById(id);
      if (llShuffling == null) {
        break missingId;
      }

      // An id written in camel case, unlike most others here; it must match the layout's id
      // exactly.
      id = R.id.llVideoProgress;
      RecyclerView llVideoProgress = rootView.findViewById(id);
      if (llVideoProgress == null) {
        break missingId;
      }

      id = R.id.rcv_progress;
      RecyclerView rcvProgress = rootView.findViewById(id);
      if (rcvProgress == null) {
        break missingId;
      }

      id = R.id.rlv_related_word;
      RecyclerView rlvRelatedWord = rootView.findViewById(id);
      if (rlvRelatedWord == null) {
        break missingId;
      }

      id = R.id.tv_example_sentence;
      MarqueeTextViewNew tvExampleSentence = rootView.findViewById(id);
      if (tvExampleSentence == null) {
        break missingId;
      }

      id = R.id.tv_no_network;
      TextView tvNoNetwork = rootView.findViewById(id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = rootView.findViewById(id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_related_word;
      TextView tvRelatedWord = rootView.findViewById(id);
      if (tvRelatedWord == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_word_explain_text;
      TextView tvWordExplainText = rootView.findViewById(id);
      if (tvWordExplainText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is cast only here, so a
      // non-ConstraintLayout root whose children are all present fails with a ClassCastException
      // at this point.
      return new FragmentItemVideoPlayerViewBinding((ConstraintLayout) rootView, imSubtitles,
          itemViewpager, ivExitPage, ivExplain, ivMore, ivPlayModel, llLink, llShuffling,
          llVideoProgress, rcvProgress, rlvRelatedWord, tvExampleSentence, tvNoNetwork, tvRecording,
          tvRelatedWord, tvSpeed, tvWordExplainText);
    }
    // getResourceName returns the package-qualified name in package:id/entry form, so a missing
    // tv_speed yields a message ending in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
