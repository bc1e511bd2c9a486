/*
 * Extends CommunicateFragment with AndroidAnnotations wiring. Once the view exists it binds the
 * list and title views. It sends refreshConversations to the UI thread and sends
 * clearConversation, removeConversation and provideUserInfo to BackgroundExecutor. Each queued
 * task is given this fragment; as ConversationTask and ConversationKeyTask show, the task then
 * calls a static accessor that reaches the superclass body. View lookups work only between
 * onCreateView and onDestroyView, while rootView is set.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytedex.workit.R;

import io.rong.imlib.model.Conversation;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConversationFragment extends CommunicateFragment implements HasViews, OnViewChangedListener {
  
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  private View rootView;
  
  // Static accessors that run the superclass implementations for the background tasks
  static void callSuperRefreshConversations(ConversationFragment fragment) {
    // The task must reach the superclass body, because calling the overridden method on the
    // fragment would only queue another task.
    fragment.superRefreshConversations();
  }

  static void callSuperClearConversation(ConversationFragment fragment, Conversation conversation) {
    fragment.superClearConversation(conversation);
  }

  static void callSuperRemoveConversation(ConversationFragment fragment, Conversation conversation) {
    fragment.superRemoveConversation(conversation);
  }

  static void callSuperProvideUserInfo(ConversationFragment fragment, String key) {
    fragment.superProvideUserInfo(key);
  }

  @Override
  public <T extends View> T internalFindViewById(int resId) {
    // Returns null before onCreateView sets rootView and after onDestroyView clears it, so
    // onViewChanged can find views missing.
    return  rootView == null? null: (T)rootView.findViewById(resId);
  }

  public static ConversationFragmentBuilder placeholder() {
    return new ConversationFragmentBuilder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerViewListener adds this fragment to whichever notifier is current, so this fragment's
    // own notifier is put in place first and the previous one is restored after super.onCreate.
    final OnViewChangedNotifier tmpInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(tmpInjector);
  }
  

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
      // The superclass may supply the view; the communicate layout is inflated here only when it
      // returns null.
      rootView =  super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
        rootView = inflater.inflate(R.layout.communicate, container, false);
      }
      return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view and the bound widgets so nothing keeps the destroyed hierarchy;
    // internalFindViewById then returns null until the next onCreateView.
    rootView = null;    conversationListView = null;     titleLayout = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Fires onViewChanged on the listener registered in onCreate, which binds the fields for
      // this view.
      this.viewInjector.notifyViewChanged(this);
  }

  @Override
  void refreshConversations() {//refresh conversations on ui thread
    UiThreadExecutor.runTask("", new CallbackRunnable(this), 0L);
  }
  
  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener)this));
  }
  

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Either widget may be absent from the layout: click handlers are attached only when it is
    // found, and setupViews runs afterwards with whatever was bound.
    conversationListView = (ListView)hasViews.internalFindViewById(R.id.communicateListView);
    titleLayout = (RelativeLayout)hasViews.internalFindViewById(R.id.me_title);
    View viewFoundcommunicat_discussion = hasViews.internalFindViewById(R.id.communicate_discussion);
    if(viewFoundcommunicat_discussion != null) {
      viewFoundcommunicat_discussion.setOnClickListener(new MailClickListener(this));
    }
    if (conversationListView != null){
      conversationListView.setOnItemClickListener(new ConversationClickListener(this));
    }
    setupViews();
  }

  @Override
  void removeConversation(Conversation conversation0)
  {
	// Runs on a background thread with zero delay; ConversationJob is given the fragment and the
	// conversation to act on.
	BackgroundExecutor.execute(new ConversationJob(this, "", 0, "", conversation0));
  }


  @Override
  void provideUserInfo(String key)
  {
	BackgroundExecutor.execute(new ConversationKeyTask(this, "", 0, "", key));
  }

  @Override
  void clearConversation(Conversation conversation0)
  {
	BackgroundExecutor.execute(new ConversationTask(this, "", 0, "", conversation0));
  }


  public static class ConversationFragmentBuilder extends FragmentBuilder<ConversationFragmentBuilder, CommunicateFragment> {
    
    @Override
    public  CommunicateFragment build() {
    	// build returns this subclass rather than a plain CommunicateFragment, so the view binding
    	// and the executor routing apply.
    	ConversationFragment fragment = new ConversationFragment();
      fragment.setArguments(this.args);
      return fragment;
    }
    
  }

  private void superRefreshConversations() {
    super.refreshConversations();
  }

  private void superClearConversation(Conversation conversation) {
    super.clearConversation(conversation);
  }

  private void superRemoveConversation(Conversation conversation) {
    super.removeConversation(conversation);
  }

  private void superProvideUserInfo(String key) {
    super.provideUserInfo(key);
  }
 
}
