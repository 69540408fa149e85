/*
 * Runs the external command held in _COMMANDS as a child process, reads one of its output streams
 * line by line into _RESPONSE, and stores the exit code in _RESULT. A subclass fills _COMMANDS
 * before calling exec or execTemp, and each call clears and replaces the previous run's results.
 */
package kr.co.drarotor.dist.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class CommandExecute {
	
	protected String[] _COMMANDS;
	
	protected ArrayList<String> _RESPONSE;

	/**
	 * Stays -1 until a run completes, and is set back to -1 whenever a run throws.
	 */
	protected int _RESULT = -1;

	public CommandExecute()
	{
		_RESPONSE = new ArrayList<String>();
	}
	
	protected void exec()
	{
		Process processor = null;
		try{
			_RESPONSE.clear();
			processor = new ProcessBuilder(_COMMANDS).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			String sLine = null;

			BufferedReader error = new BufferedReader(
					new InputStreamReader(processor.getErrorStream(), "euc-kr")); 
	        // Only stderr lines are collected, decoded as EUC-KR; stdout is discarded.
	        while ((sLine = error.readLine()) != null )
	        	_RESPONSE.add(sLine);
	        error.close();
			
		    // The stream is read to its end before waiting, so the child never stalls on a full
		    // pipe while this thread blocks.
		    processor.waitFor();
		    _RESULT = processor.exitValue(); 
		}catch(Exception e){
			// On failure the child is killed, and an interrupt is re-flagged so callers still see
			// it.
			if (processor != null)
				processor.destroy();
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			_RESULT = -1;
		}
	}

	/**
	 * Works like exec, but keeps standard output instead of standard error.
	 */
	protected void execTemp()
	{
		Process processor = null;
		try{
			_RESPONSE.clear();
			processor = new ProcessBuilder(_COMMANDS).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			String sLine = null;

			BufferedReader input = new BufferedReader(
					new InputStreamReader(processor.getInputStream(), "euc-kr")); 
	        // Only stdout lines are collected; stderr is discarded.
	        while ((sLine = input.readLine()) != null )
	        	_RESPONSE.add(sLine);
	        input.close();
			
		    processor.waitFor();
		    _RESULT = processor.exitValue(); 
		}catch(Exception e){
			if (processor != null)
				processor.destroy();
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			_RESULT = -1;
		}
	}
	
}
