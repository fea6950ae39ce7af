package unnamed;

/** A query of the call records. */
public class CallRecordRequest {
}
