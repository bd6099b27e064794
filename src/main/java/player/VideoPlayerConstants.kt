package player

/**
 * The tag for logging.
 */
const val TAG = "JZVD"
