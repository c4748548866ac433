package premium

/** The app's premium state holder. The Application builds it at start; no screen reads it yet. */
class PremiumStore
