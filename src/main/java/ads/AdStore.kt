package ads

/** The app's ad state. The Application builds it at start; no screen reads it yet. */
class AdStore
