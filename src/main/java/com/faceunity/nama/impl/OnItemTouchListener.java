/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Each event the
 * RecyclerView routes here, at intercept time or touch time, goes to one gesture detector. That
 * detector's listener finds the child view under the touch point and passes its ViewHolder and
 * adapter position to the subclass's onItemClick or onLongItemClick.
 */
package com.faceunity.nama.impl;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnItemTouchListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView mRecyclerView;
    private GestureDetectorCompat mGestureDetectorCompat;

    public OnItemTouchListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The detector is built once from the RecyclerView's context, so the constructor needs a
        // non-null RecyclerView.
        mGestureDetectorCompat = new GestureDetectorCompat(mRecyclerView.getContext(), new MyGestureListener());

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
        // Returning false leaves the event with the RecyclerView and its children, so scrolling
        // and child clicks keep working while the detector only watches.
        return false;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);

    public abstract void onLongItemClick(RecyclerView.ViewHolder vh, int position);


    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on empty space between or after items finds no child, and no callback runs.
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) when the child
                // has no adapter position, for example during a layout change, and the subclass
                // receives that value unchanged.
                onItemClick(vh, mRecyclerView.getChildAdapterPosition(child));
            }
            return true;
        }


        @Override
        public void onLongPress(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                onLongItemClick(vh, mRecyclerView.getChildAdapterPosition(child));
            }
        }
    }
}
