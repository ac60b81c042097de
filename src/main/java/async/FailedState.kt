package async

/**
 * A completion that ended with [cause]; [handled] tells whether someone already dealt with it.
 */
class FailedState(@JvmField val cause: Throwable, @JvmField val handled: Boolean)
