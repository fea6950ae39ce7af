package unnamed

import com.alibaba.dingtalk.flashminutes.engine.export.IFlashMinutesExportService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the export to a document. */
class ExportServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesExportService
