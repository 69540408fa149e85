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
	
	@Test( timeout = 10000 )
	public void execCollectsStderrAndExitCode()
	{
		// more stdout than a pipe holds must not stop the command
		Shell shell = new Shell( "sh", "-c", "seq 200000; echo err1 >&2; echo err2 >&2; exit 3" );
		shell.exec();
		assertEquals( Arrays.asList( "err1", "err2" ), shell._RESPONSE );
		assertEquals( 3, shell._RESULT );
	}
	
	@Test( timeout = 10000 )
	public void execTempCollectsStdout()
	{
		// more stderr than a pipe holds must not stop the command
		Shell shell = new Shell( "sh", "-c", "seq 200000 >&2; echo out" );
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
