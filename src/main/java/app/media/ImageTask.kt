/*
 * Runs one of several suspendable jobs, chosen by the constructor's kind. The jobs cover billing
 * queries and purchases, ad and remote-config setup, face swap and crop calls to the backend,
 * watermarking, and saving images or videos to shared storage. dispatch casts the request to the
 * type that kind expects and calls the matching method, so a request of the wrong type ends in a
 * ClassCastException. Callback-based SDK work is wrapped in suspendCoroutine, so each such call
 * returns only when the listener it was given resumes the continuation. Several methods build a
 * fresh ImageTask with another kind to reuse a step, and compressAndUpload sits in the companion
 * so it needs no instance.
 */
package app.media

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.upload.UploadResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.qonversion.android.sdk.dto.QPurchaseModel
import adapter.SuccessListenerAdapter
import app.ads.AdLoaderFactory
import api.SwapApiTask
import assets.AssetReader
import auth.AuthHelper
import auth.AuthResultHandler
import base.SwapCallable
import app.billing.EntitlementsCallback
import app.billing.OfferingsCallback
import app.billing.ResultExtractor
import callback.ConfigLoadedCallback
import app.billing.ScopeHolder
import app.ixdanex.App
import crop.CropApiRequest
import crop.CropApiTask
import crop.CropRequest
import gallery.CompareImageRequest
import gallery.SaveImageRequest
import gallery.WatermarkRequest
import app.image.ImageUtils
import lambdas.ResumeLambda
import listener.TaskListener
import network.RetrofitFactory
import params.NoParams
import params.RequestParams
import app.provider.Providers
import purchase.PurchaseRequest
import remote.RemoteGroup
import app.settings.AppSettings
import swap.FaceSwapRequest
import swap.SwapApiRequest
import swap.SwapRequest
import trending.TrendingRequest
import upload.UploadFileRequest
import util.Checks
import video.VideoRequest
import java.io.File
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * kind is fixed at construction. It picks the branch in dispatch and, for kinds 1, 2, 3 and 5,
 * also the billing call inside queryPurchases, so one instance serves only one kind of request.
 */
class ImageTask(val kind: Int) : SwapCallable(7) {

    /**
     * Kinds 1, 2, 3 and 5 take NoParams and share queryPurchases, which reads kind again to choose
     * its call. Any kind not listed, including negative ones, falls through to downloadVideo and
     * expects a VideoRequest.
     */
    override suspend fun dispatch(req: RequestParams): Any? {
        return when (kind) {
            1 -> {
                req as NoParams
                queryPurchases()
            }
            2 -> {
                req as NoParams
                queryPurchases()
            }
            3 -> {
                req as NoParams
                queryPurchases()
            }
            5 -> {
                req as NoParams
                queryPurchases()
            }
            6 -> compareImages(req as CompareImageRequest)
            7 -> buildImageWithWatermark(req as WatermarkRequest)
            8 -> saveImageToGallery(req as SaveImageRequest)
            0 -> initAdsAndConfig(req as AdsInitRequest)
            4 -> {
                val purchase = req as PurchaseRequest
                // Kind 4 starts a purchase of productId from the given activity. The call returns
                // only when EntitlementsCallback resumes cont, and the value it resumes with is
                // what dispatch returns.
                suspendCoroutine<Any?> { cont ->
                    Providers.billing.client.value.purchase(
                        purchase.activity,
                        QPurchaseModel(purchase.productId),
                        EntitlementsCallback(cont, Providers.billing)
                    )
                }
            }
            9 -> fetchRemoteConfig(req as TrendingRequest)
            10 -> uploadAndSwap(req as SwapRequest)
            11 -> cropAndSwap(req as FaceSwapRequest)
            12 -> cropImage(req as CropRequest)
            13 -> compressAndUpload(req as UploadFileRequest)
            else -> downloadVideo(req as VideoRequest)
        }
    }

    /**
     * Copies both images into fresh files under filesDir and returns the result's aspect ratio
     * with both local paths. The origin is tried as a content URI, then a file path, then a URL,
     * while the result is tried only as a path, then a URL. If every source is missing, it throws
     * IllegalArgumentException.
     */
    suspend fun compareImages(request: CompareImageRequest): CompareImageResult {
        val ctx = App.getContext()
        // Any earlier file with this name is deleted and recreated empty, so a copy never lands on
        // top of stale bytes.
        val originFile = File(App.getContext().filesDir, request.originFileName)
        if (originFile.exists()) {
            originFile.delete()
        }
        originFile.createNewFile()
        val originUri = request.originUri
        if (originUri != null) {
            Checks.copyUri(Uri.parse(originUri), Uri.fromFile(originFile), ctx)
        } else {
            val originPath = request.originPath
            if (originPath != null) {
                Checks.copyUri(Uri.fromFile(File(originPath)), Uri.fromFile(originFile), ctx)
            } else {
                val originUrl = request.originUrl
                    ?: throw IllegalArgumentException("Origin image is null")
                ImageUtils.saveBitmapToFile(originUrl, originFile.path)
            }
        }
        val resultFile = File(App.getContext().filesDir, request.resultFileName)
        if (resultFile.exists()) {
            resultFile.delete()
        }
        resultFile.createNewFile()
        val resultPath = request.resultPath
        if (resultPath != null) {
            Checks.copyUri(Uri.fromFile(File(resultPath)), Uri.fromFile(resultFile), ctx)
        } else {
            val resultUrl = request.resultUrl
                ?: throw IllegalArgumentException("Result image is null")
            ImageUtils.saveBitmapToFile(resultUrl, resultFile.path)
        }
        // Only the bounds are read to get the aspect ratio of the result image
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(resultFile.path, options)
        // Width divided by height, for example 1080 by 1920 gives 0.5625.
        val ratio = options.outWidth.toFloat() / options.outHeight
        return CompareImageResult(ratio, originFile.path, resultFile.path)
    }

    /**
     * Both activity and fragment are required, and either being null throws before any ad or
     * config work starts. Returns Unit once the ads listener resumes cont.
     */
    suspend fun initAdsAndConfig(request: AdsInitRequest): Any {
        val activity: Activity =
            request.activity ?: throw IllegalArgumentException("Activity is null")
        val fragment: Fragment =
            request.fragment ?: throw IllegalArgumentException("Fragment is null")
        val ads = Providers.analytics
        // suspendCoroutine returns only once cont is resumed; cont goes solely to AdsReadyLambda, so
        // completion depends on that listener.
        suspendCoroutine<Any?> { cont ->
            ads.config = CodecDispatcher.getConfigStore(activity)
            // getConfigStore is called twice with the same activity: one result goes to the
            // analytics provider above and the other becomes the feature flags handed to
            // RemoteGroup.
            val adManager = AdLoaderFactory.get(activity)
            val listener = AdsReadyLambda(adManager, fragment, ads, cont, activity)
            val featureFlags = CodecDispatcher.getConfigStore(activity)
            val holder = ScopeHolder()
            // RemoteGroup receives the keys ads_units and ads_placements, which match keys given
            // defaults in fetchRemoteConfig, along with the listener that carries cont.
            val group = RemoteGroup(holder, "ads_units", "ads_placements", featureFlags, activity, listener, 0)
            val remoteSettings = holder.value.value
            // The settings object inside the fresh ScopeHolder receives the group, and that same
            // object is handed to all three Firebase listeners below.
            remoteSettings.config = group
            val fetcher = FirebaseRemoteConfig.getInstance()
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            fetcher.setConfigSettingsAsync(settings)
            fetcher.fetchAndActivate()
                .addOnSuccessListener(SuccessListenerAdapter(ConfigLoadedCallback(remoteSettings, 1), 5))
                .addOnFailureListener(TaskListener<Any?>(remoteSettings, 25))
                .addOnCompleteListener(TaskListener(remoteSettings, 0))
        }
        return Unit
    }

    /**
     * Turns kind into one callback-based auth or billing call and suspends until its callback
     * resumes cont. Kind 1 fetches an auth token, 2 checks entitlements, 3 loads offerings, and
     * any other kind restores purchases. The value returned is whatever the callback resumes with.
     */
    suspend fun queryPurchases(): Any? {
        return suspendCoroutine<Any?> { cont ->
            when (kind) {
                1 -> {
                    AuthHelper.fetchToken(AuthResultHandler(AuthResultHandler(cont, 2), 1))
                }
                2 -> {
                    Providers.billing.client.value.checkEntitlements(
                        EntitlementsCallback(cont, Providers.billing)
                    )
                }
                3 -> {
                    Providers.billing.client.value.offerings(
                        OfferingsCallback(cont, Providers.billing)
                    )
                }
                else -> {
                    Providers.billing.client.value.restore(
                        EntitlementsCallback(cont, Providers.billing)
                    )
                }
            }
        }
    }

    /**
     * Sets in-app defaults for the remote config keys and waits for that to complete. It then
     * checks entitlements, stores the outcome in AppSettings.isLoaded and returns it. A null
     * activity throws before anything is set.
     */
    suspend fun fetchRemoteConfig(trendingActivity: TrendingRequest): Boolean {
        if (trendingActivity.activity == null) {
            throw IllegalArgumentException("Activity is null")
        }
        suspendCoroutine<Any?> { cont ->
            val callback = ResumeLambda(cont, 8)
            if (trendingActivity.activity != null) {
                val remote = FirebaseRemoteConfig.getInstance()
                // Text values come from bundled asset files, and ads_placements and ads_units both
                // start from the same ads_config.json. Flags default to false until fetched values
                // take their place.
                val defaults = mapOf(
                    "trending" to AssetReader.readText(App.getContext(), "trending.json"),
                    "demo_faces" to AssetReader.readText(App.getContext(), "demo_faces.json"),
                    "show_iap_ftus" to false,
                    "show_iap_splash" to false,
                    "ads_placements" to AssetReader.readText(App.getContext(), "ads_config.json"),
                    "ads_units" to AssetReader.readText(App.getContext(), "ads_config.json"),
                    "swap_limit" to AssetReader.readText(App.getContext(), "swap_limit.json"),
                    "open_upload" to false
                )
                // The listener fires on completion whether or not the task succeeded, and the only
                // path back to cont runs through ResumeLambda.
                remote.setDefaultsAsync(defaults).addOnCompleteListener(TaskListener(callback, 1))
            }
        }
        // A fresh kind-2 task checks entitlements. The cast requires EntitlementsCallback to
        // resume with a Boolean; any other value throws ClassCastException.
        val isPro = ImageTask(2).queryPurchases() as Boolean
        AppSettings.isLoaded = isPro
        return AppSettings.isLoaded
    }

    /**
     * Makes sure both images have URLs, uploading the local path through compressAndUpload
     * whenever a URL is missing. It then calls the swap API with the face URL first and the image
     * URL second, and returns whatever SwapApiTask.execute returns.
     */
    suspend fun uploadAndSwap(swapReq: SwapRequest): Any? {
        // A kind-1 task fetches the auth token first. Its result is not used; only the wait for it
        // matters here.
        ImageTask(1).queryPurchases()
        if (swapReq.imageUrl == null) {
            // The uploaded URL is written back into swapReq, so the caller's request object ends
            // up holding it.
            swapReq.imageUrl = compressAndUpload(UploadFileRequest(swapReq.imagePath))
        }
        if (swapReq.faceUrl == null) {
            swapReq.faceUrl = compressAndUpload(UploadFileRequest(swapReq.facePath))
        }
        return SwapApiTask(7, 0).execute(SwapApiRequest(swapReq.faceUrl, swapReq.imageUrl))
    }

    /**
     * Swaps the face into the first crop only, then pastes that crop back into the full original
     * image. Only the first path and the first rect are used, and a null or empty list throws
     * IllegalArgumentException.
     */
    suspend fun cropAndSwap(faceSwapReq: FaceSwapRequest): SwapResult {
        val ctx = App.getContext()
        val originImage = ImageUtils.loadOrientedBitmap(ctx as android.app.Application, Uri.parse(faceSwapReq.url))
        val path = faceSwapReq.paths?.firstOrNull()
            ?: throw IllegalArgumentException("Crop image path is null")
        val rect = faceSwapReq.rects?.firstOrNull()
            ?: throw IllegalArgumentException("Crop rect is null")
        // The full upload-and-swap path runs through a kind-10 task, and the cast expects a
        // SwapResult.
        val cropResult = ImageTask(10).uploadAndSwap(
            SwapRequest(path, null, faceSwapReq.facePath, faceSwapReq.faceUrl)
        ) as SwapResult
        val data = cropResult.resultUrl
        val cropImage = ImageUtils.loadBitmap(data ?: "")
        // The swapped crop is resized to the rect's size so it covers exactly the area it was cut
        // from. For example, a 512 by 512 result is stretched to fit a 300 by 420 rect.
        val scaled = Bitmap.createScaledBitmap(
            cropImage, rect.width(), rect.height(), true
        )
        // Paste the swapped crop back onto the original image at the crop position
        val combined = Bitmap.createBitmap(originImage.width, originImage.height, originImage.config)
        val canvas = Canvas(combined)
        // Drawing order matters: the original goes down first and the scaled crop second, so the
        // crop covers that region.
        canvas.drawBitmap(originImage, 0f, 0f, null)
        canvas.drawBitmap(scaled, rect.left.toFloat(), rect.top.toFloat(), null)
        // The merged image is written to a temp file, and only its path comes back as resultUrl.
        val savedPath = ImageUtils.saveTempBitmap(combined)
        return SwapResult(resultUrl = savedPath)
    }

    /**
     * Fetches the auth token, requires imageUrl, and uploads targetPath when targetUrl is missing.
     * It then calls the crop API with the target URL first and the image URL second.
     */
    suspend fun cropImage(cropImageActivity: CropRequest): Any? {
        ImageTask(1).queryPurchases()
        cropImageActivity.imageUrl ?: throw IllegalArgumentException("Image url is null")
        if (cropImageActivity.targetUrl == null) {
            val up = UploadFileRequest(cropImageActivity.targetPath)
            val result = compressAndUpload(up)
            // As in uploadAndSwap, the uploaded URL is stored back on the request object.
            cropImageActivity.targetUrl = result
        }
        return CropApiTask(7).execute(CropApiRequest(cropImageActivity.targetUrl, cropImageActivity.imageUrl))
    }

    /**
     * Loads the image from url, or from path when url is null, and overlays an inflated watermark
     * layout if one is given. It saves the result to a temp file and returns the bitmap together
     * with that path. When both url and path are null, it throws IllegalArgumentException.
     */
    suspend fun buildImageWithWatermark(pipScreenPageActivity: WatermarkRequest): Pair<Bitmap, String> {
        var bitmap: Bitmap
        if (pipScreenPageActivity.url == null) {
            val file = pipScreenPageActivity.path
                ?: throw IllegalArgumentException("Image url and path is null")
            val input = java.io.FileInputStream(java.io.File(file))
            val decoded = BitmapFactory.decodeStream(input)
            input.close()
            // decodeStream returns null for unreadable data, and that null turns into a
            // NullPointerException here.
            bitmap = decoded!!
        } else {
            val url = pipScreenPageActivity.url
            bitmap = ImageUtils.loadBitmap(url)
        }
        if (pipScreenPageActivity.watermarkLayout != null) {
            val layoutId = pipScreenPageActivity.watermarkLayout
            val ctx = App.getContext()
            val inflater = LayoutInflater.from(ctx)
            val view: View = inflater.inflate(layoutId, null)
            // Watermark text, margins and corners scale with the shorter side of the image
            val min = Math.min(bitmap.width, bitmap.height).toFloat()
            val textView = view.findViewById<AppCompatTextView>(R.id.text_watermark)
            // Example for a 1080 by 1920 image: min is 1080 and fontSize 756, giving text size
            // 18.9, margin 25.2 (25 px), padding 12.6 (12 px) and corner radius 16.8.
            val fontSize = min * 0.7f
            // setTextSize with a float takes scaled pixels, so the device's display density also
            // affects the drawn size.
            textView.setTextSize(fontSize / 40f)
            val margin = fontSize / 30f
            val padding = margin / 2f
            val radius = 2f * margin / 3f
            val lp = textView.getLayoutParams() as ViewGroup.MarginLayoutParams
            lp.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
            textView.setLayoutParams(lp)
            val pd = padding.toInt()
            textView.setPadding(pd, 0, pd, 0)
            // The corner radius is set only when the text background is a GradientDrawable; any
            // other background keeps its own shape.
            val gd = textView.background as? GradientDrawable
            gd?.cornerRadius = radius
            val watermarkBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height, bitmap.config
            )
            val watermarkCanvas = Canvas(watermarkBitmap)
            // The inflated view is never attached to a window. It must be measured and laid out by
            // hand at the exact bitmap size before draw renders it, or it would have zero size.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, bitmap.width, bitmap.height)
            view.draw(watermarkCanvas)
            // The image and the watermark layer are combined into a third bitmap, with the
            // watermark drawn last so it sits on top.
            val result = Bitmap.createBitmap(
                bitmap.width, bitmap.height, bitmap.config
            )
            val resultCanvas = Canvas(result)
            resultCanvas.drawBitmap(bitmap, 0f, 0f, null)
            resultCanvas.drawBitmap(watermarkBitmap, 0f, 0f, null)
            bitmap = result
        }
        val savedPath = ImageUtils.saveTempBitmap(bitmap)
        return Pair(bitmap, savedPath)
    }

    /**
     * Builds the watermarked bitmap through a kind-7 task and writes it as a quality-100 JPEG into
     * Pictures/folderName. Returns the new content URI as a string.
     */
    suspend fun saveImageToGallery(photoViewPageActivity: SaveImageRequest): String {
        val watermarked = ImageTask(7).buildImageWithWatermark(
            WatermarkRequest(photoViewPageActivity.watermarkLayout, photoViewPageActivity.url)
        )
        val bitmap = watermarked.first
        val ctx = App.getContext()
        val folderName = photoViewPageActivity.folderName
        val fileName = photoViewPageActivity.fileName
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only the
        // first value is divided.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        val pictures = Environment.DIRECTORY_PICTURES
        // On Android 10 and later the item is inserted with IS_PENDING set, which hides it from
        // other apps while it is written. The flag is cleared through update after the stream is
        // closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$pictures/$folderName")
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.IS_PENDING, true)
            val uri = ctx.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            ) ?: throw IOException("Failed to create new MediaStore record.")
            val os = ctx.contentResolver.openOutputStream(uri)
                ?: throw IOException("Failed to get output stream.")
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.close()
            values.put(MediaStore.MediaColumns.IS_PENDING, false)
            ctx.contentResolver.update(uri, values, null, null)
            return uri.toString()
        } else {
            // Before Android 10 the JPEG is written straight into the public Pictures folder and
            // then registered through the DATA column so the media index can find it.
            val dirPath = Environment.getExternalStoragePublicDirectory(pictures)
                .absolutePath + File.separator + folderName
            val directory = File(dirPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            val os = java.io.FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.close()
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            val resultUri = ctx.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            return resultUri.toString()
        }
    }

    /**
     * Downloads the video with OkHttp, streams the body into a new MediaStore video entry under
     * Movies/folderName, and returns that entry's URI as a string. A non-success HTTP status
     * throws IOException with the status code.
     */
    suspend fun downloadVideo(photoSavePageActivity: VideoRequest): String {
        val localUrl = photoSavePageActivity.url ?: throw IllegalArgumentException("Video url is null")
        val ctx = App.getContext()
        val folderName = photoSavePageActivity.folderName
        val fileName = photoSavePageActivity.fileName
        val client = OkHttpClient()
        val okRequest = Request.Builder().url(localUrl).build()
        // execute blocks the calling thread until the response headers arrive; the body itself is
        // read later in the copy loop.
        val response = client.newCall(okRequest).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Failed to download video: " + response.code)
        }
        val body = response.body
        var inputStream = body?.byteStream()
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        val movies = Environment.DIRECTORY_MOVIES
        var uri: Uri? = null
        // Android 10+ writes through MediaStore with a pending flag; older versions register a file path
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$movies/$folderName")
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.IS_PENDING, true)
            uri = ctx.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )
        } else {
            val dirPath = Environment.getExternalStoragePublicDirectory(movies)
                .absolutePath + File.separator + folderName
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val result = File(dir, fileName)
            values.put(MediaStore.MediaColumns.DATA, result.absolutePath)
            uri = ctx.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )
        }
        // A failed insert and a null response body are both reported with the same message.
        if (uri == null || inputStream == null) {
            throw IOException("Failed to create new MediaStore record.")
        }
        var os: java.io.OutputStream? = null
        os = ctx.contentResolver.openOutputStream(uri)
        // Copies up to 1024 bytes at a time until read returns -1 at end of stream. read may
        // return fewer bytes than the buffer holds, so only that many are written.
        val buffer = ByteArray(1024)
        var read = inputStream.read(buffer)
        while (read != -1) {
            os?.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }
        os?.close()
        inputStream.close()
        // Only the Android 10 and later branch set IS_PENDING, so only there is it cleared to make
        // the video visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.IS_PENDING, false)
            ctx.contentResolver.update(uri, values, null, null)
        }
        return uri.toString()
    }

    companion object {

        @JvmStatic
        fun compressAndUpload(res: UploadFileRequest): String? {
            val path = res.path ?: throw IllegalArgumentException("File path is null")
            val src = File(path)
            val opt = BitmapFactory.Options()
            var sample = 1
            // This first decode reads only the image bounds, so no pixel memory is allocated.
            opt.inJustDecodeBounds = true
            opt.inSampleSize = 6
            val boundsInput = java.io.FileInputStream(src)
            BitmapFactory.decodeStream(boundsInput, null, opt)
            boundsInput.close()
            // Example for a 4000 by 3000 image: sample doubles through 2, 4, 8, 16 and 32, then
            // stops because 4000/32/2 = 62 is below 75, giving about 125 by 93. If either side is
            // below 150, sample stays at 1.
            val maxDim = 75
            // Double the sample size while both sides stay at least twice the minimum
            while (opt.outWidth / sample / 2 >= maxDim && opt.outHeight / sample / 2 >= maxDim) {
                sample *= 2
            }
            val sampleOpt = BitmapFactory.Options()
            sampleOpt.inSampleSize = sample
            val sampleInput = java.io.FileInputStream(src)
            val bitmap = BitmapFactory.decodeStream(sampleInput, null, sampleOpt)
            sampleInput.close()
            // createNewFile does nothing when the file already exists. The FileOutputStream then
            // truncates it before the new JPEG is written.
            src.createNewFile()
            val out = java.io.FileOutputStream(src)
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            val body = src.asRequestBody("image/jpeg".toMediaType())
            val part = MultipartBody.Part.createFormData("file", src.name, body)
            // The upload goes through the Retrofit service built from Providers.api. resolveResult
            // runs the call with the upload extractor, and the cast expects an UploadResult.
            val call = RetrofitFactory.create(Providers.api).upload(part)
            return (RetrofitFactory.resolveResult(call, ResultExtractor.uploadResultExtractor) as UploadResult).fileUrl
        }
    }
}
