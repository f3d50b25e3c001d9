package usecase

/** The app's image and swap tasks, by kind (kind 6 copies the compared images). */
typealias SwapTask = app.media.ImageTask
