package upload

import params.RequestParams

/** The local image file to upload. */
class UploadFileRequest(val path: String?) : RequestParams
