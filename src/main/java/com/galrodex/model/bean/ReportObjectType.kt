package com.galrodex.model.bean

/**
 * What a report is about; the value is sent as the report's object type.
 */
enum class ReportObjectType(val value: String) {
    REPORT_USER("1"),
    REPORT_CIRCLE("2"),
    REPORT_TRENDS("3"),
    REPORT_COMMENT("4"),
    REPORT_MESSAGE("5")
}
