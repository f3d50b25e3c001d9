package upload

/** The local image file to upload. */
class UploadFileRequest(val path: String?)
