package logging

/** Message levels, from the least to the most severe; [Logger] compares them in this order. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
