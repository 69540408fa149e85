package kr.co.drarotor.dist.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public abstract class CommandExecute {
	
	protected String[] _COMMANDS;
	
	protected ArrayList<String> _RESPONSE;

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
			processor = Runtime.getRuntime().exec(_COMMANDS);
			String sLine = null;

			BufferedReader error = new BufferedReader(
					new InputStreamReader(processor.getErrorStream(), "euc-kr")); 
	        // Only stderr lines are collected, decoded as EUC-KR; stdout is not read here.
	        while ((sLine = error.readLine()) != null )
	        	_RESPONSE.add(sLine);
			
		    processor.waitFor();
		    _RESULT = processor.exitValue(); 
		}catch(Exception e){
			if (processor != null)
				processor.destroy();
			// Any failure, including interruption, gives -1, the same value as the never-run
			// default.
			_RESULT = -1;
		}
	}

	protected void execTemp()
	{
		Process processor = null;
		try{
			_RESPONSE.clear();
			processor = Runtime.getRuntime().exec(_COMMANDS);
			String sLine = null;

			BufferedReader input = new BufferedReader(
					new InputStreamReader(processor.getInputStream(), "euc-kr")); 
	        // Only stdout lines are collected.
	        while ((sLine = input.readLine()) != null )
	        	_RESPONSE.add(sLine);
			
		    processor.waitFor();
		    _RESULT = processor.exitValue(); 
		}catch(Exception e){
			if (processor != null)
				processor.destroy();
			_RESULT = -1;
		}
	}
	
}
