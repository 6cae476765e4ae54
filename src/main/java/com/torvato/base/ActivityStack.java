/*
 * Lazily built singleton that records activities in a Stack, so the most recently added one can be
 * read as the top and one or all of them can be finished and dropped. The holder class defers
 * building the instance until getInstance is first called. Nothing here tracks activities by
 * itself, so callers must pair add with remove.
 */
package com.torvato.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private Stack<Activity> mStack;
    private ActivityStack(){
        mStack = new Stack<>();
    }

    private static final class InnerHolder{
        private static ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance(){
        return InnerHolder.instance;
    }

    public boolean add(Activity activity){
       return mStack != null && mStack.add(activity);
    }

    /**
     * Removes only the first equal entry, so an activity added twice leaves one copy behind.
     */
    public boolean remove(Activity activity){
        return activity != null && mStack != null && mStack.remove(activity);
    }

    public Activity getTop(){
        if (mStack == null || mStack.isEmpty()) return null;
        return mStack.lastElement();
    }

    public void removeAll(){
        if (mStack != null){
            mStack.removeAllElements();
        }
    }

    /**
     * An activity not found in the stack is neither finished nor removed, and false is returned.
     */
    public boolean finish(Activity activity){
        if (this.remove(activity)){
            activity.finish();
            return true;
        }
        return false;
    }

    public void finishAll(){
        if (mStack != null) {
            for (Activity activity : mStack) {
                activity.finish();
            }
            // Cleared after the loop, because removing during the for-each would throw
            // ConcurrentModificationException.
            mStack.removeAllElements();
        }
    }
}
