/*
 * Shows photos in two ways: a single photo view that PhotoImageDisplayer fills when the view model
 * reports an added photo, and a ViewPager whose adapter is rebuilt whenever a photo list is
 * loaded. Page selection flows both ways. User swipes report the index to the view model through
 * pageChangeListener, and a selection made by the view model moves the pager in onPhotoSelected.
 * Callbacks are attached only between onResume and onPause, and the binding is held weakly, so
 * pager updates quietly do nothing once it is gone.
 */
package com.garmin.android.apps.gecko.media

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MediaPagerBinding
import com.facebook.imageutils.BitmapUtil
import com.garmin.android.lib.base.system.AppLogger
import app.external.BaseCleanupFragment
import me.relex.photodraweeview.PhotoDraweeView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Fragment to display a photo(s).
 */
class PhotoViewerFragment : BaseCleanupFragment(), MediaViewModel.PhotoViewerCallbacks {
    /**
     * Assigned in onCreateView, so onPhotoAdded must not arrive before the view is created.
     */
    private lateinit var mPhotoAdapter: PhotoImageDisplayer

    /**
     * Starts empty, and every reader null-checks get(), so pager calls become no-ops if the
     * binding is cleared.
     */
    private var bindingRef: WeakReference<MediaPagerBinding?> = WeakReference(null)

    private val viewModel: MediaViewModel by viewModels()

    /**
     * Only onPageSelected acts, forwarding the new page index to the view model.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.onPhotoIndexChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        val binding = MediaPagerBinding.inflate(
            aInflater,
            aContainer,
            false
        )
        binding.setMediaItem(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val activity: Activity = requireActivity()
        mPhotoAdapter = PhotoImageDisplayer(activity, binding.photoView)

        // Added once per view creation; onPhotoSelected removes it only for the length of a
        // programmatic move.
        binding.pager.addOnPageChangeListener(pageChangeListener)

        bindingRef = WeakReference(binding)

        return binding.root
    }

    override fun onPause() {
        // The view model is deactivated and unhooked before super.onPause, mirroring onResume,
        // which attaches after super.onResume.
        viewModel.deactivate()
        viewModel.setCallbacks(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.setCallbacks(this)
        viewModel.activate()
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    override fun onPhotoAdded(aImagePath: String) {
        mPhotoAdapter.showImage(aImagePath)
    }

    override fun onPhotosLoaded(aPhotoPaths: ArrayList<String>) {
        val context: Context? = this.context
        val viewPager: ViewPager? = bindingRef.get()?.pager
        // Each call installs a new adapter over the whole list, and the call is skipped when the
        // fragment has no context or the binding is gone.
        if (context != null && viewPager != null) {
            viewPager.adapter = PhotoPagerAdapter(
                context,
                aPhotoPaths
            )
        }
    }

    override fun onPhotoSelected(aIndex: Int) {
        val viewPager: ViewPager? = bindingRef.get()?.pager
        // If the pager is already on the index, for example both at 2, nothing happens. Otherwise
        // the listener is removed so that setCurrentItem does not send onPhotoIndexChanged back to
        // the view model, and it is re-added afterwards.
        if (viewPager != null && viewPager.currentItem != aIndex) {
            viewPager.removeOnPageChangeListener(pageChangeListener)
            viewPager.setCurrentItem(aIndex, true)
            viewPager.addOnPageChangeListener(pageChangeListener)
        }
    }

    /**
     * Displays an image in a photo view, refusing images that exceed the
     * device's bitmap size limits.
     */
    class PhotoImageDisplayer(
        aActivity: Activity,
        aImageView: PhotoDraweeView
    ) {
        /**
         * Both references are weak, so the displayer does not keep the activity or view alive, and
         * showImage does nothing once either is cleared.
         */
        private val activityRef: WeakReference<Activity> = WeakReference(aActivity)
        private val imageViewRef: WeakReference<PhotoDraweeView> = WeakReference(aImageView)

        /**
         * The last path passed in, compared case-insensitively to skip repeats.
         */
        private var currentPath: String? = null

        /**
         * Shows the image at the given path unless it is already shown.
         *
         * @param aImagePath The path of the image file to show.
         */
        fun showImage(aImagePath: String) {
            val activity: Activity? = activityRef.get()
            // Only a PhotoEditActivity host gets images; any other activity is ignored.
            if (activity is PhotoEditActivity) {
                val imageView: PhotoDraweeView? = imageViewRef.get()
                if (imageView != null) {
                    // A repeat path returns early, even with different letter case, for example
                    // "/a/B.jpg" after "/a/b.jpg".
                    if (currentPath?.equals(aImagePath, ignoreCase = true) == true)
                        return

                    // The path is recorded before the size check, so after an oversized image is
                    // refused, a second call with the same path returns early at the repeat check.
                    currentPath = aImagePath
                    val uri: Uri = Uri.parse("file:///$aImagePath")

                    // Get the max image width and height for this device (an eighth of the canvas limits)
                    val canvas = Canvas()
                    // The cap is an eighth of the canvas limit on each axis; a limit of 16384
                    // would give 2048.
                    val maxWidth: Int = canvas.maximumBitmapWidth / 8
                    val maxHeight: Int = canvas.maximumBitmapHeight / 8

                    try {
                        // The file path is read back from the URI to open the file for the size
                        // check.
                        val imagePath: String? = uri.path
                        if (imagePath != null) {
                            val inputStream = FileInputStream(File(imagePath))
                            // Fresco's decodeDimensions reads only the image bounds and yields a
                            // width and height pair, or null when they cannot be read.
                            val size = BitmapUtil.decodeDimensions(inputStream)
                            inputStream.close()
                            // The image is refused if either side exceeds its cap; 3000x1000
                            // against a 2048x2048 cap fails on width alone. In that case the view
                            // is cleared and the error is logged with an exception, and the URI is
                            // never set.
                            if (size != null && (size.first > maxWidth || size.second > maxHeight)) {
                                imageView.setPhotoUri(null)
                                val err =
                                    ("Tried to load image with dimen w:${size.first} h:${size.second}" +
                                            " when max image size is w:$maxWidth h:$maxHeight")
                                AppLogger.errorWithThrowable(
                                    TAG,
                                    err,
                                    IllegalArgumentException(err)
                                )
                                return
                            }
                        }
                    } catch (ex: IOException) {
                        // An IOException, such as a missing file, is only printed, and a null size
                        // also falls through, so in both cases the view still gets the URI.
                        ex.printStackTrace()
                    }
                    imageView.setPhotoUri(uri)
                }
            }
        }
    }

    /**
     * Pager adapter to be able to swipe between photos
     */
    inner class PhotoPagerAdapter(
        aContext: Context, aImages: ArrayList<String>
    ) : PagerAdapter() {

        /**
         * Both this field and photoPaths are assigned in the init block.
         */
        private val inflater: LayoutInflater
        private val photoPaths: ArrayList<String>

        override fun getCount(): Int {
            return photoPaths.size
        }

        /**
         * Each page's key object is its own view, as returned by instantiateItem.
         */
        override fun isViewFromObject(aView: View, `object`: Any): Boolean {
            return aView == `object`
        }

        /**
         * No adapter state is saved or restored; the pager position comes only from the view
         * model.
         */
        override fun saveState(): Parcelable? {
            /* Do nothing */
            return null
        }

        override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
            /* Do nothing */
        }

        override fun destroyItem(aContainer: ViewGroup, aPosition: Int, `object`: Any) {
            // The key object is the page view itself, so it is removed directly.
            aContainer.removeView(`object` as View)
        }

        /**
         * Each page inflates the slide layout and sets its photo URI with no size check, unlike
         * PhotoImageDisplayer. The page is added at index 0 of the container and returned as its
         * own key.
         */
        override fun instantiateItem(aView: ViewGroup, aPosition: Int): Any {
            val view = inflater.inflate(
                R.layout.fragment_photo_edit_slide,
                aView, false
            )

            // The !! assumes the slide layout always contains R.id.image.
            val photoView: PhotoDraweeView = view.findViewById<PhotoDraweeView>(R.id.image)!!
            val imagePath = photoPaths[aPosition]
            val uri = Uri.parse("file:///$imagePath")
            photoView.setPhotoUri(uri)

            aView.addView(view, 0)

            return view
        }

        init {
            inflater = LayoutInflater.from(aContext)
            photoPaths = aImages
        }
    }

    companion object PhotoViewerFactory {
        /**
         * The fully qualified class name, used by PhotoImageDisplayer when logging refused images.
         */
        private val TAG = PhotoViewerFragment::class.java.name

        fun create(): PhotoViewerFragment {
            return PhotoViewerFragment()
        }
    }
}
