package kr.co.drarotor.dist.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class CommandExecuteTest
{
	static class Shell extends CommandExecute
	{
		Shell( String... a_Commands )
		{
			_COMMANDS = a_Commands;
		}
	}
	
	@Test
	public void execCollectsStderrAndExitCode()
	{
		Shell shell = new Shell( "sh", "-c", "echo out; echo err1 >&2; echo err2 >&2; exit 3" );
		shell.exec();
		assertEquals( Arrays.asList( "err1", "err2" ), shell._RESPONSE );
		assertEquals( 3, shell._RESULT );
	}
	
	@Test
	public void execTempCollectsStdout()
	{
		Shell shell = new Shell( "sh", "-c", "echo out; echo err >&2" );
		shell.execTemp();
		assertEquals( Arrays.asList( "out" ), shell._RESPONSE );
		assertEquals( 0, shell._RESULT );
	}
	
	@Test
	public void programThatCannotStartGivesMinusOne()
	{
		Shell shell = new Shell( "/nonexistent/program" );
		shell._RESULT = 0;
		shell.exec();
		assertEquals( -1, shell._RESULT );
	}
}
