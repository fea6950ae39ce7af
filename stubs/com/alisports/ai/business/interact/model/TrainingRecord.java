// Stand-in for the AI sport SDK (outside code, not rebuilt): the record of one training.
package com.alisports.ai.business.interact.model;

public class TrainingRecord {
}
