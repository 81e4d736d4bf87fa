/*
 * Extends VideoView to tell an optional listener after each start or pause. Once changeVideoSize
 * supplies the frame size, it also sizes itself so the video keeps its aspect ratio.
 */
package prilavo.android.iptv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    private int mVideoWidth,mVideoHeight;
    private PlayPauseListener mListener;
    public MyVideoView(Context context) {
        super(context);
    }
    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    public void setPlayPauseListener(PlayPauseListener listener) {
        mListener = listener;
    }
    @Override
    public void pause() {
        super.pause();
        if (mListener != null)
            mListener.onPause();
    }
    @Override
    public void start() {
        super.start();
        if (mListener != null)
            mListener.onPlay();
    }
    public interface PlayPauseListener {
        void onPlay();
        void onPause();
    }

    /**
     * Until both sizes are set, the default measurement stands. After that, the side that would
     * stretch the video shrinks: a 1920x1080 video in 1000x1000 gives 1000x562 after integer
     * division.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0)
        {
            if ( mVideoWidth * height  > width * mVideoHeight )
            {
                height = width * mVideoHeight / mVideoWidth;
            }
            else if ( mVideoWidth * height  < width * mVideoHeight )
            {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }



    /**
     * Pass the stream's frame size; requestLayout then runs onMeasure again with the new ratio.
     */
    public void changeVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        requestLayout();
        invalidate();

    }
}
