/*
 * Holds logger hooks for perf, trace, alarm and robot alarm, plus enabled and debug flags, as
 * public fields with accessors. setDebugMode also sets the ARFLogger level to 5 for debug and 1
 * otherwise; the field's initial true value does not touch ARFLogger.
 */
package unnamed;

import com.alibaba.alimei.framework.perf.IAlarmLogger;
import com.alibaba.alimei.framework.perf.IPerfLogger;
import com.alibaba.alimei.framework.perf.IRobotAlarm;
import com.alibaba.alimei.framework.perf.ITraceLogger;
import com.alibaba.alimei.restfulapi.support.ARFLogger;

public class LoggerConfig{

	public IPerfLogger perfLogger = null;
	public boolean enabled = true;
	public boolean debugMode = true;
	
	public ITraceLogger traceLogger = null;
	public IAlarmLogger alarmLogger = null;
	public IRobotAlarm robotAlarm = null;
	
	public IRobotAlarm getRobotAlarm() {
		return robotAlarm;
	}

	public void setRobotAlarm(IRobotAlarm robotAlarm) {
		this.robotAlarm = robotAlarm;
	}

	public LoggerConfig(){
		
	}
	
	public IAlarmLogger getAlarmLogger() {
		return alarmLogger;
	}

	public void setAlarmLogger(IAlarmLogger alarmLogger) {
		this.alarmLogger = alarmLogger;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
		if(debugMode){
			ARFLogger.setLoggerLevel(5);
		}else{
			ARFLogger.setLoggerLevel(1);
		}
	}

	public ITraceLogger getTraceLogger() {
		return traceLogger;
	}

	public void setTraceLogger(ITraceLogger traceLogger) {
		this.traceLogger = traceLogger;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public IPerfLogger getPerfLogger() {
		return perfLogger;
	}

	public void setPerfLogger(IPerfLogger perfLogger) {
		this.perfLogger = perfLogger;
	}
	
	/**
	 * Returns a new instance on every call, so settings made on one instance are not seen through
	 * later calls.
	 */
	public static LoggerConfig getInstance(){
		return new LoggerConfig();
	}
}
