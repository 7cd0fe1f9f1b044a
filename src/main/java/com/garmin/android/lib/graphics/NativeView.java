/*
 * Hosts an OpenGL ES scene drawn by native code inside a TextureView and forwards touch gestures
 * to that native side in density-independent units. Construction calls init, which obtains a
 * native handle and creates tap and pinch detectors; when the SurfaceTexture becomes available, an
 * EGL display, context and window surface are set up and the native side is told the surface size.
 * Redraws are requested through postInvalidate, which marks the view dirty and posts drawRect to
 * the UI thread; drawRect renders only while dirty and then swaps buffers. Gesture state flags
 * shared by onTouchEvent and the two listener classes keep the native begin, continue, end and
 * cancel calls for pans and pinches paired. close releases the native handle, then the EGL
 * objects, then the display.
 */
package com.garmin.android.lib.graphics;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import androidx.annotation.Keep;
import androidx.core.view.GestureDetectorCompat;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class NativeView extends TextureView implements Closeable, TextureView.SurfaceTextureListener
{
   private static String TAG = "NativeView";

   /**
    * Time after a post-pinch scroll begins before a fling keeps its velocity.
    */
   private static final float POST_PINCH_SETTLE_MILLISECONDS = 50.0f;

   /**
    * Zero means no native object: it stays zero in edit mode and after close, and every native
    * call below is guarded on it.
    */
   private long mNativeHandle = 0;
   private GestureDetectorCompat mTapDetector;
   private ScaleGestureDetector mPinchDetector;
   private SurfaceTexture mSurfaceTexture;
   private RectF mBounds = new RectF();
   private RectF mFrame = new RectF();
   private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
   private EGLContext mEglContext = EGL14.EGL_NO_CONTEXT;
   private EGLSurface mEglSurface = EGL14.EGL_NO_SURFACE;
   /**
    * Starts true so the first drawRect after the surface exists renders without a prior
    * invalidate.
    */
   private boolean mIsDirty = true;
   /**
    * Set while a one-finger scroll is reported to the native side as a touch, and cleared once
    * that touch is ended or cancelled.
    */
   private boolean mPanning = false;
   private boolean mZooming = false;
   private boolean mDoubleTapDetected = false;
   /**
    * True after a pinch ends, until the following pan ends; onFling then applies the settle time
    * to the velocity.
    */
   private boolean mPreviousZoom = false;
   private boolean mSurfaceCreated = false;
   /**
    * Down point of the current scroll, in units of pixels divided by getScaleFactor(); null until
    * the first onScroll.
    */
   private PointF mInitialScrollPoint = null;
   /**
    * Running sum of onScroll distances in the same units; subtracting it from mInitialScrollPoint
    * gives the finger's current position.
    */
   private float mCumulativeScrollDistanceX = 0;
   private float mCumulativeScrollDistanceY = 0;
   private long mScrollBeginTimeMilliseconds = 0;
   
   private boolean mGestureExclusive = false;
   /**
    * Holds exactly one Rect, reused by onLayout so each layout pass allocates no new rectangle.
    */
   private List< Rect > mGestureExclusionRects = new ArrayList< Rect >( Collections.singleton( new Rect() ) );

   /**
    * Returns the handle that identifies this view in every later native call; the view itself is
    * passed so native code can refer back to it.
    */
   private static native long create( NativeView nativeView );

   private static native void createSurface( long nativeHandle, float scaleFactor, int width, int height );

   private static native void destroy( long nativeHandle );

   private static native void destroySurface( long nativeHandle );

   protected static native void drawRect( long nativeHandle, final RectF rect );

   protected static native void onFrameChanged( long nativeHandle );

   protected static native boolean onInteractionInitiated( long nativeHandle );

   protected static native boolean onDoubleTap( long nativeHandle, PointF point );

   protected static native boolean onPinchBegin( long nativeHandle, PointF point, float distance );

   protected static native boolean onPinchCancelled( long nativeHandle );

   protected static native boolean onPinchContinue( long nativeHandle, PointF point, float distance );

   protected static native boolean onPinchEnd( long nativeHandle, PointF point, float distance );

   protected static native boolean onSingleTap( long nativeHandle, PointF point );

   protected static native boolean onTouchBegin( long nativeHandle, PointF point );

   protected static native boolean onTouchContinue( long nativeHandle, PointF point );

   protected static native boolean onTouchCancelled( long nativeHandle );

   /**
    * Velocities are in units per second after division by the scale factor; zero velocities mean
    * the touch ended without a fling.
    */
   protected static native boolean onTouchEnd( long nativeHandle, PointF point, float scrollVelocityX, float scrollVelocityY );
   
   public NativeView( Context context )
   {
      super( context );
      setSurfaceTextureListener( this );
      init();
   }

   public NativeView( Context context, AttributeSet attrs )
   {
      super( context, attrs );
      setSurfaceTextureListener( this );
      init();
   }

   public NativeView( Context context, AttributeSet attrs, int defStyleAttr )
   {
      super( context, attrs, defStyleAttr );
      setSurfaceTextureListener( this );
      init();
   }

   public NativeView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
   {
      super( context, attrs, defStyleAttr, defStyleRes );
      setSurfaceTextureListener( this );
      init();
   }

   /**
    * Keyed on the context alone: the surface is destroyed along with it, then the thread is
    * unbound from any context. The display stays initialized so a later onSurfaceTextureAvailable
    * can reuse it.
    */
   private void destroyEglContextAndSurface()
   {
      if( !mEglContext.equals( EGL14.EGL_NO_CONTEXT ) )
      {
         EGL14.eglDestroySurface( mEglDisplay, mEglSurface );
         mEglSurface = EGL14.EGL_NO_SURFACE;

         AppLogger.areaDebug( "log.graphics.opengl.context", TAG, "[OpenGL] NativeView::destroyEglContextAndSurface destroying EGL context " + mEglContext.toString() );
         EGL14.eglDestroyContext( mEglDisplay, mEglContext );
         mEglContext = EGL14.EGL_NO_CONTEXT;

         AppLogger.areaDebug( "log.graphics.opengl.context", TAG, "[OpenGL] NativeView::destroyEglContextAndSurface switching to EGL context EGL_NO_CONTEXT" );
         EGL14.eglMakeCurrent( mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT );

         mSurfaceTexture = null;
      }
   }

   private void throwIfEglError( String message )
   {
      // eglGetError reports the most recent EGL error on this thread and resets it, so this must
      // run right after the call being checked.
      int error = EGL14.eglGetError();

      if( error != EGL14.EGL_SUCCESS )
      {
         throw new RuntimeException( message + "EGL error = 0x" + Integer.toHexString( error ) );
      }
   }

   /**
    * Can run more than once, for example explicitly and again from finalize, because each step
    * resets its handle to the empty value before the next call.
    */
   @Override
   public void close()
   {
      if( mNativeHandle != 0 )
      {
         destroy( mNativeHandle );
         mNativeHandle = 0;
      }

      destroyEglContextAndSurface();

      if( !mEglDisplay.equals( EGL14.EGL_NO_DISPLAY ) )
      {
         EGL14.eglTerminate( mEglDisplay );
         mEglDisplay = EGL14.EGL_NO_DISPLAY;
      }
   }

   /**
    * Makes this view's context current before the dirty check, so a context switch happens even
    * when nothing is redrawn; the dirty flag is cleared only after a successful swap.
    */
   void drawRect( final RectF rect )
   {
      if( mEglSurface.equals( EGL14.EGL_NO_SURFACE ) ) return;

      if( !mEglContext.equals( EGL14.eglGetCurrentContext() ) )
      {
         AppLogger.areaDebug( "log.graphics.opengl.context", TAG, "[OpenGL] NativeView::drawRect switching to EGL context " + mEglContext.toString() );

         if( !EGL14.eglMakeCurrent( mEglDisplay, mEglSurface, mEglSurface, mEglContext ) )
         {
            AppLogger.error( TAG, "Couldn't update context and surface" );
            return;
         }
      }

      // Several queued postDraw runnables collapse to one render: the first one clears the flag
      // and the rest return here.
      if( !mIsDirty ) return;

      drawRect( mNativeHandle, rect );
      EGL14.eglSwapBuffers( mEglDisplay, mEglSurface );
      mIsDirty = false;
   }

   @Override
   protected void finalize() throws Throwable
   {
      close();
      super.finalize();
   }

   /**
    * Converts pixel size to scaled units; at densityDpi 480 the factor is 3.0, so a 900 by 600
    * pixel view gives bounds 0, 0, 300, 200. The same RectF instance is overwritten on every call.
    */
   public RectF getBounds()
   {
      float scaleFactor = getScaleFactor();
      mBounds.set( 0, 0, getWidth() / scaleFactor, getHeight() / scaleFactor );
      return mBounds;
   }

   /**
    * Same conversion as getBounds but for the view's position in its parent; this shared RectF is
    * also overwritten on each call.
    */
   public RectF getFrame()
   {
      float scaleFactor = getScaleFactor();
      mFrame.set( getLeft() / scaleFactor, getTop() / scaleFactor, getRight() / scaleFactor, getBottom() / scaleFactor );
      return mFrame;
   }

   @Keep
   public long getNativeHandle()
   {
      return mNativeHandle;
   }

   public float getScaleFactor()
   {
      // densityDpi divided by DENSITY_DEFAULT (160), so 320 dpi gives 2.0 and 160 dpi gives 1.0;
      // all touch points, spans and velocities sent to native code are divided by this.
      return (float)getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
   }

   private void init()
   {
      // In the layout editor no native object or detectors are created, so mNativeHandle stays
      // zero and touch handling falls back to the superclass.
      if( isInEditMode() ) return;

      mNativeHandle = create( this );

      mTapDetector = new GestureDetectorCompat( getContext(), new GestureListener() );
      mPinchDetector = new ScaleGestureDetector( getContext(), new PinchListener() );
   }

   @Override
   protected void onLayout( boolean changed, int left, int top, int right, int bottom )
   {
      super.onLayout( changed, left, top, right, bottom );

      // Tells native code about a moved or resized frame only when layout actually changed.
      if( changed && mNativeHandle != 0 )
      {
         onFrameChanged( mNativeHandle );
      }
      
      // System gesture exclusion rects need API 29; when exclusive mode is on, the single rect is
      // set to the layout values and handed over again on each layout pass.
      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mGestureExclusive && !mGestureExclusionRects.isEmpty() )
      {
         Rect gestureExclusionRect = mGestureExclusionRects.get( 0 );
         gestureExclusionRect.set( left, top, right, bottom );
         
         setSystemGestureExclusionRects( mGestureExclusionRects );
      }
   }

   @Override
   public void onSurfaceTextureAvailable( SurfaceTexture surfaceTexture, int width, int height )
   {
      mSurfaceTexture = surfaceTexture;

      // The display is initialized once and kept across surface recreations; on failure it is
      // reset so the next attempt starts over.
      if( mEglDisplay.equals( EGL14.EGL_NO_DISPLAY ) )
      {
         mEglDisplay = EGL14.eglGetDisplay( EGL14.EGL_DEFAULT_DISPLAY );

         if( mEglDisplay.equals( EGL14.EGL_NO_DISPLAY ) )
         {
            throw new RuntimeException( "NativeView could not obtain display" );
         }

         int[] version = new int[ 2 ];

         if( !EGL14.eglInitialize( mEglDisplay, version, 0, version, 1 ) )
         {
            mEglDisplay = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException( "NativeView could not initialize EGL14" );
         }
      }

      // Requests an 8-bit RGBA window-renderable config usable by OpenGL ES 2; only the first
      // match is taken.
      int[] configAttributes =
      {
         EGL14.EGL_RED_SIZE, 8,
         EGL14.EGL_GREEN_SIZE, 8,
         EGL14.EGL_BLUE_SIZE, 8,
         EGL14.EGL_ALPHA_SIZE, 8,
         EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
         EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
         EGL14.EGL_NONE
      };

      EGLConfig[] configs = new EGLConfig[ 1 ];
      int[] numConfigs = new int[ 1 ];

      if( !EGL14.eglChooseConfig( mEglDisplay, configAttributes, 0, configs, 0, 1, numConfigs, 0 ) )
      {
         throw new RuntimeException( "NativeView could not obtain RGBA configuration" );
      }

      EGLConfig config = configs[ 0 ];

      // The context asks for client version 3 even though the config was chosen by its ES 2
      // renderable bit.
      int[] attribList =
      {
         EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
         EGL14.EGL_NONE
      };

      mEglContext = EGL14.eglCreateContext( mEglDisplay, config, EGL14.EGL_NO_CONTEXT, attribList, 0 );

      throwIfEglError( "Native View could not create EGL Context" );

      int[] surfaceAttribs = new int[] { EGL14.EGL_NONE };

      mEglSurface = EGL14.eglCreateWindowSurface( mEglDisplay, config, mSurfaceTexture, surfaceAttribs, 0 );

      throwIfEglError( "Native view eglCreateWindowSurface failed" );

      // Binds the new context and surface on this thread before native code is asked to build its
      // surface, so that call runs with the context current.
      if( !mEglContext.equals( EGL14.eglGetCurrentContext() ) )
      {
         AppLogger.areaDebug( "log.graphics.opengl.context", TAG, "[OpenGL] NativeView::onSurfaceTextureAvailable switching to EGL context " + mEglContext.getNativeHandle() );

         if( !EGL14.eglMakeCurrent( mEglDisplay, mEglSurface, mEglSurface, mEglContext ) )
         {
            throw new RuntimeException( "NativeView eglMakeCurrent failed" );
         }
      }

      if( mNativeHandle != 0 )
      {
         createSurface( mNativeHandle, getScaleFactor(), width, height );
      }
   }

   /**
    * Native surface resources go first, while the EGL context they were built in still exists.
    * Returning true lets the TextureView release the SurfaceTexture itself.
    */
   @Override
   public boolean onSurfaceTextureDestroyed( SurfaceTexture surface )
   {
      if( mNativeHandle != 0 )
      {
         destroySurface( mNativeHandle );
      }

      destroyEglContextAndSurface();

      return true;
   }

   @Override
   public void onSurfaceTextureSizeChanged( SurfaceTexture surface, int width, int height )
   {
      // The native surface is dropped on every size change, even when the checks below return
      // early without creating it again.
      if( mNativeHandle != 0 )
      {
         destroySurface( mNativeHandle );
      }

      // Rebuilds only for the texture this view set up and only while an EGL surface exists; the
      // EGL window surface itself is reused at the new size.
      if( mNativeHandle == 0 || surface != mSurfaceTexture || mEglSurface.equals( EGL14.EGL_NO_SURFACE ) )
      {
         return;
      }

      if( !mEglContext.equals( EGL14.eglGetCurrentContext() ) )
      {
         AppLogger.areaDebug( "log.graphics.opengl.context", TAG, "[OpenGL] NativeView::onSurfaceTextureSizeChanged switching to EGL context " + mEglContext.toString() );

         if( !EGL14.eglMakeCurrent( mEglDisplay, mEglSurface, mEglSurface, mEglContext ) )
         {
            throw new RuntimeException( "NativeView eglMakeCurrent failed" );
         }
      }

      createSurface( mNativeHandle, getScaleFactor(), width, height );
   }

   @Override
   public void onSurfaceTextureUpdated( SurfaceTexture surface )
   {
   }

   @Override
   public boolean onTouchEvent( MotionEvent event )
   {
      if( mNativeHandle == 0 ) return super.onTouchEvent( event );

      // Reset before the detectors run: a double tap is reported while the detector handles the
      // second down, so the ACTION_DOWN case below can then skip onInteractionInitiated for that
      // tap.
      mDoubleTapDetected = false;
      // Both detectors run before the switch, so a fling or pinch end seen on this event has
      // already cleared mPanning or mZooming and is not ended a second time below.
      mPinchDetector.onTouchEvent( event );
      mTapDetector.onTouchEvent( event );

      switch( event.getActionMasked() )
      {
         case MotionEvent.ACTION_UP:

            // A pan still open at the last finger lift had no fling, so it ends at the current
            // position with zero velocity.
            if( event.getPointerCount() == 1 )
            {
               if( mPanning )
               {
                  // Current finger position: down point minus summed scroll distances.
                  PointF endPoint = new PointF( mInitialScrollPoint.x - mCumulativeScrollDistanceX, mInitialScrollPoint.y - mCumulativeScrollDistanceY );

                  onTouchEnd( mNativeHandle, endPoint, 0.0f, 0.0f );
                  mPanning = false;
                  mPreviousZoom = false;
               }

               if( mZooming )
               {
                  onPinchCancelled( mNativeHandle );
                  mZooming = false;
               }
            }
            break;

         case MotionEvent.ACTION_DOWN:

            if( event.getPointerCount() == 1 && !mPanning && !mZooming && !mDoubleTapDetected )
            {
               onInteractionInitiated( mNativeHandle );
            }
            break;

         case MotionEvent.ACTION_CANCEL:

            if( mZooming )
            {
               onPinchCancelled( mNativeHandle );
               mZooming = false;
            }

            if( mPanning )
            {
               onTouchCancelled( mNativeHandle );
               mPanning = false;
               mPreviousZoom = false;
            }
            break;
      }

      // Every event is consumed whenever a native handle exists, so the view keeps receiving the
      // rest of each gesture.
      return true;
   }

   public boolean performDoubleTap( MotionEvent e )
   {
      if( mNativeHandle == 0 ) return false;

      float scaleFactor = getScaleFactor();
      mDoubleTapDetected = true;
      // The tap point is converted to scaled units; with factor 2.0 a tap at 400, 300 pixels is
      // sent as 200, 150.
      return onDoubleTap( mNativeHandle, new PointF( e.getX() / scaleFactor, e.getY() / scaleFactor ) );
   }

   public void postDraw()
   {
      // Posting runs the draw on the UI thread, where the EGL context was made current in
      // onSurfaceTextureAvailable.
      post( new Runnable()
      {
         @Override
         public void run()
         {
            if( isInEditMode() ) return;

            if( mNativeHandle != 0 )
            {
               drawRect( getBounds() );
            }
         }
      } );
   }

   @Override
   public void postInvalidate()
   {
      mIsDirty = true;
      postDraw();
   }

   @Keep
   public void postInvalidate( float left, float top, float right, float bottom )
   {
      // Marks the whole view dirty and queues a redraw of the full bounds, exactly like the
      // overload without arguments.
      mIsDirty = true;
      postDraw();
   }
   
   public void setGestureExclusive( boolean gestureExclusive )
   {
      mGestureExclusive = gestureExclusive;
   }

   class GestureListener extends GestureDetector.SimpleOnGestureListener
   {
      @Override
      public boolean onDoubleTap( MotionEvent e )
      {
         return performDoubleTap( e );
      }

      @Override
      public boolean onDown( MotionEvent e )
      {
         // Returning true on down lets the detector go on to report scrolls, flings and taps for
         // this gesture.
         return true;
      }

      @Override
      public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
      {
         if( mNativeHandle == 0 ) return false;

         if( mPanning )
         {
            PointF endPoint = new PointF( mInitialScrollPoint.x - mCumulativeScrollDistanceX, mInitialScrollPoint.y - mCumulativeScrollDistanceY );

            float scaleFactor = getScaleFactor();

            // Example: a scroll began at 1000 ms after a pinch and the fling arrives at 1030 ms;
            // 30 is not above 50, so the touch ends with zero velocity.
            if( mPreviousZoom )
            {
               // After a pinch, the fling keeps its velocity only once the scroll has lasted past the settle time.
               if( e2.getEventTime() - mScrollBeginTimeMilliseconds > POST_PINCH_SETTLE_MILLISECONDS )
               {
                  velocityX = velocityX / scaleFactor;
                  velocityY = velocityY / scaleFactor;
               }
               else
               {
                  velocityX = 0.0f;
                  velocityY = 0.0f;
               }

               onTouchEnd( mNativeHandle, endPoint, velocityX, velocityY );
            }
            else
            {
               // Without a preceding pinch the fling velocity is only converted from pixels to
               // scaled units.
               onTouchEnd( mNativeHandle, endPoint, velocityX / scaleFactor, velocityY / scaleFactor );
            }

            mPanning = false;
            mPreviousZoom = false;
         }

         return true;
      }

      @Override
      public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY )
      {
         if( mNativeHandle == 0 ) return false;

         // While two fingers pinch, scroll events are swallowed so no pan starts alongside the
         // pinch.
         if( mZooming )
         {
            return true;
         }

         float scaleFactor = getScaleFactor();

         // The first scroll opens a touch at the down point of e1. GestureDetector's distances are
         // previous minus current position, so they are summed and subtracted: starting at x 100
         // and moving 30 right gives a sum of -30 and a point at 130.
         if( !mPanning )
         {
            mInitialScrollPoint = new PointF( e1.getX() / scaleFactor, e1.getY() / scaleFactor );
            mCumulativeScrollDistanceX = distanceX / scaleFactor;
            mCumulativeScrollDistanceY = distanceY / scaleFactor;
            mPanning = true;
            // Start time of the pan, compared in onFling against the settle time after a pinch.
            mScrollBeginTimeMilliseconds = e2.getEventTime();

            onTouchBegin( mNativeHandle, mInitialScrollPoint );
         }
         else
         {
            mCumulativeScrollDistanceX += distanceX / scaleFactor;
            mCumulativeScrollDistanceY += distanceY / scaleFactor;
         }

         PointF continuePoint = new PointF( mInitialScrollPoint.x - mCumulativeScrollDistanceX, mInitialScrollPoint.y - mCumulativeScrollDistanceY );

         onTouchContinue( mNativeHandle, continuePoint );

         return true;
      }

      @Override
      public boolean onSingleTapConfirmed( MotionEvent e )
      {
         if( mNativeHandle == 0 ) return false;

         float scaleFactor = getScaleFactor();

         return onSingleTap( mNativeHandle, new PointF( e.getX() / scaleFactor, e.getY() / scaleFactor ) );
      }
   }

   class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
   {
      @Override
      public boolean onScale( ScaleGestureDetector detector )
      {
         // Spans and focus points are divided by the scale factor like touch points; continue
         // calls are sent only after onScaleBegin has set mZooming.
         if( mNativeHandle == 0 ) return false;

         float scaleFactor = getScaleFactor();

         if( mZooming )
         {
            onPinchContinue( mNativeHandle, new PointF( detector.getFocusX() / scaleFactor, detector.getFocusY() / scaleFactor ), detector.getCurrentSpan() / scaleFactor );
         }

         return true;
      }

      @Override
      public boolean onScaleBegin( ScaleGestureDetector detector )
      {
         if( mNativeHandle == 0 ) return false;

         float scaleFactor = getScaleFactor();
         PointF focusPoint = new PointF( detector.getFocusX() / scaleFactor, detector.getFocusY() / scaleFactor );

         // A pan in progress is cancelled before the pinch begins, so the native side never has a
         // touch and a pinch open together.
         if( mPanning )
         {
            onTouchCancelled( mNativeHandle );
            mPanning = false;
            mPreviousZoom = false;
         }

         onPinchBegin( mNativeHandle, focusPoint, detector.getCurrentSpan() / scaleFactor );
         mZooming = true;

         return true;
      }

      @Override
      public void onScaleEnd( ScaleGestureDetector detector )
      {
         if( mNativeHandle == 0 ) return;

         // The pinch is closed through onPinchCancelled, and mPreviousZoom is set so that a pan
         // continued by the remaining finger applies the post-pinch settle time to its fling.
         if( mZooming )
         {
            onPinchCancelled( mNativeHandle );
            mZooming = false;
            mPreviousZoom = true;
         }
      }
   }
}
