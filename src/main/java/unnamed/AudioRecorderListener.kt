package unnamed

/** Hears the audio that the offline recorder captures. */
interface AudioRecorderListener
