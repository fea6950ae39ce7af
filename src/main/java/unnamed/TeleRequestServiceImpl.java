package unnamed;

/** The running page's request service (the first commit calls none of its requests). */
public class TeleRequestServiceImpl implements TeleRequestService {
}
