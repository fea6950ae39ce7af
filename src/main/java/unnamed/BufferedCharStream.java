/*
 * Character source for a tokenizer: readChar pulls characters from a Reader into a circular buffer
 * and records each one's line and column, while beginToken, backup and getImage mark, rewind and
 * extract the current token. fillBuff refills the buffer by wrapping to index 0 or by calling
 * expandBuff, so the characters from tokenBegin onward are not overwritten while a token is being
 * read. Pushed-back characters are replayed from the buffer without re-reading.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class BufferedCharStream {
    /**
     * 当前位置，类似指针
     */
    public int bufferPos;
    /**
     * 缓存区当前可填充区域的终点
     */
    public int bufferEnd;
    /**
     * 使用的输入流
     */
    public Reader reader;

    /** 缓存区容量 */
    public int bufferSize;
    /** 缓存的字符 */
    public char[] buffer;
    /**
     * Index one past the last character read from the reader; readChar calls fillBuff when
     * bufferPos reaches it.
     */
    public int maxNextCharInd;
    /**
     * 回退后尚未重新读取的字符数
     */
    public int pushbackCount;
    /** 当前token的起点 */
    public int tokenBegin;
    /**
     * 每个缓存字符所在的行
     */
    public int[] bufLine;
    /** 上一个字符为CR时为true */
    public boolean prevCharIsCR;
    /** 上一个字符为LF时为true */
    public boolean prevCharIsLF;
    /** 当前行 */
    public int line;

    /** 每个缓存字符所在的列 */
    public int[] bufColumn;
    /** 当前列 */
    public int column;
    /** 制表符大小 */
    public int tabSize;

    public BufferedCharStream(Reader dstream, int startLine, int startColumn, int buffersize) {
        // Starting at -1 lets the first readChar advance to index 0; column starts one low because
        // updateLineColumn increments before recording.
        bufferPos = -1;
        maxNextCharInd = 0;
        pushbackCount = 0;
        tabSize = 8;
        reader = dstream;
        line = startLine;
        column = startColumn - 1;

        bufferSize = buffersize;
        bufferEnd = bufferSize;
        buffer = new char[bufferSize];
        bufLine = new int[bufferSize];
        bufColumn = new int[bufferSize];
    }

    public BufferedCharStream(Reader dstream, int startLine, int startColumn) {
        this(dstream, startLine, startColumn, 4096);
    }

    /**
     * 扩充缓存区
     *
     * @param wrapAround 是否绕到数组起点进行复制
     */
    public void expandBuff(boolean wrapAround) {
        // Grows all three parallel arrays by 2048 and moves the token to index 0, which is why
        // tokenBegin ends as 0.
        char[] buffer = new char[bufferSize + 2048];
        int[] bufferLine = new int[bufferSize + 2048];
        int[] bufferColumn = new int[bufferSize + 2048];
        //复制原有数据到新数组中
        try {
            if (wrapAround) {
                // Wrapped case: the token runs from tokenBegin to the array end, then from 0 up to
                // bufferPos; e.g. size 4096, tokenBegin 3000, bufferPos 1500 copies 1096 then 1500
                // chars and leaves bufferPos at 2596.
                System.arraycopy(this.buffer, tokenBegin, buffer, 0, bufferSize - tokenBegin);
                System.arraycopy(this.buffer, 0, buffer, bufferSize - tokenBegin, bufferPos);
                this.buffer = buffer;
                System.arraycopy(this.bufLine, tokenBegin, bufferLine, 0, bufferSize - tokenBegin);
                System.arraycopy(this.bufLine, 0, bufferLine, bufferSize - tokenBegin, bufferPos);
                bufLine = bufferLine;
                System.arraycopy(this.bufColumn, tokenBegin, bufferColumn, 0, bufferSize - tokenBegin);
                System.arraycopy(this.bufColumn, 0, bufferColumn, bufferSize - tokenBegin, bufferPos);
                bufColumn = bufferColumn;
                bufferPos += bufferSize - tokenBegin;
                maxNextCharInd = bufferPos;
            } else {
                System.arraycopy(this.buffer, tokenBegin, buffer, 0, bufferSize - tokenBegin);
                this.buffer = buffer;
                System.arraycopy(this.bufLine, tokenBegin, bufferLine, 0, bufferSize - tokenBegin);
                bufLine = bufferLine;
                System.arraycopy(this.bufColumn, tokenBegin, bufferColumn, 0, bufferSize - tokenBegin);
                bufColumn = bufferColumn;
                bufferPos -= tokenBegin;
                maxNextCharInd = bufferPos;
            }
        } catch (Throwable e) {
            throw new Error(e.getMessage());
        }
        bufferSize += 2048;
        bufferEnd = bufferSize;
        tokenBegin = 0;
    }

    /**
     * 必要时扩充缓存区或回绕到缓存区头部，然后将从{@link java.io.Reader}中读取的字符填入可用区域
     *
     * @throws IOException 传播读取字符时候产生的异常
     */
    public void fillBuff()
        throws IOException {
        // A new fill area is chosen only when the current one is exhausted.
        if (maxNextCharInd == bufferEnd) {
            // At the array end, more than 2048 slots before tokenBegin (e.g. tokenBegin 3000 of
            // 4096) restarts filling at 0 up to tokenBegin; no token in progress (-1) restarts at
            // 0 over the whole array; otherwise the array grows.
            if (bufferEnd == bufferSize) {
                //token起点之前的空间超过2048字符时回绕到缓存区头部复用，否则扩充缓存区
                if (tokenBegin > 2048) {
                    maxNextCharInd = 0;
                    bufferPos = 0;
                    //接下来的读取从0开始，到tokenBegin(起始字符的位置)结束
                    bufferEnd = tokenBegin;
                } else if (tokenBegin < 0) {
                    maxNextCharInd = 0;
                    bufferPos = 0;
                } else {
                    expandBuff(false);
                }
            } else {
                // Already wrapped, so bufferEnd holds an older token start: if the current token
                // begins before it, the array tail is free again; a gap under 2048 forces a
                // wrapped expansion; otherwise filling may run up to the new tokenBegin.
                if (bufferEnd > tokenBegin) {
                    bufferEnd = bufferSize;
                } else if (tokenBegin - bufferEnd < 2048) {
                    expandBuff(true);
                } else {
                    bufferEnd = tokenBegin;
                }
            }
        }

        try {
            int i = reader.read(buffer, maxNextCharInd, bufferEnd - maxNextCharInd);
            // End of input is reported as an IOException after closing the reader.
            if (i == -1) {
                reader.close();
                throw new IOException();
            }
            maxNextCharInd += i;
        } catch (IOException e) {
            //由于无法填充下一个字符，这里将pos重置
            bufferPos--;
            // Undoes readChar's increment, with backup(0) wrapping -1 to the last index; a token
            // begun during this read is anchored there so tokenBegin is not left at -1.
            backup(0);
            if (tokenBegin == -1) {
                tokenBegin = bufferPos;
            }
            throw e;
        }
    }

    /**
     * 获取tokenBegin到bufferPos之间的部分，即token字符的内容
     * 由于tokenBegin可能会大于bufferPos，因此需要由两段部分拼接
     *
     * @return token字符的内容
     */
    public String getImage() {
        if (bufferPos >= tokenBegin) {
            return new String(buffer, tokenBegin, bufferPos - tokenBegin + 1);
        } else {
            return new String(buffer, tokenBegin, bufferSize - tokenBegin) + new String(buffer, 0, bufferPos + 1);
        }
    }

    /**
     * 获取最后len个字符的内容
     *
     * @param len 字符长度
     * @return 字符内容
     */
    public char[] getSuffix(int len) {
        char[] ret = new char[len];
        // Same wrap handling as getImage: e.g. bufferPos 1 and len 5 take 3 chars from the array
        // end, then indices 0 and 1.
        if (bufferPos + 1 >= len) {
            System.arraycopy(buffer, bufferPos - len + 1, ret, 0, len);
        } else {
            System.arraycopy(buffer, bufferSize - (len - bufferPos - 1), ret, 0, len - bufferPos - 1);
            System.arraycopy(buffer, 0, ret, len - bufferPos - 1, bufferPos + 1);
        }

        return ret;
    }

    /**
     * 根据当前字符计算当前行和列
     *
     * @param c 当前字符
     */
    public void updateLineColumn(char c) {
        column++;
        // A line ends on the character after LF or after a lone CR, so that character gets column
        // 1 of the next line; CR LF counts once, at the LF.
        if (prevCharIsLF) {
            prevCharIsLF = false;
            line += column = 1;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;
            if (c == '\n') {
                prevCharIsLF = true;
            } else {
                line += column = 1;
            }
        }
        switch (c) {
            case 13: // '\r'
                prevCharIsCR = true;
                break;

            case 10: // '\n'
                prevCharIsLF = true;
                break;

            case 9: // '\t'
                // Tab rounds up to the next tab stop: column 3, raised to 4 and restored to 3,
                // becomes 3 + 8 - 3 = 8, so the next character lands on 9.
                column--;
                column += tabSize - column % tabSize;
                break;

            default:
                break;
        }
        bufLine[bufferPos] = line;
        bufColumn[bufferPos] = column;
    }

    /**
     * 回退指针位置
     *
     * @param amount 回退字符数量
     */
    public void backup(int amount) {
        pushbackCount += amount;
        // A position below 0 wraps to the array end, matching the circular layout.
        if ((bufferPos -= amount) < 0) {
            bufferPos += bufferSize;
        }
    }

    /**
     * 从{@link java.io.Reader}中顺序读取字符，并存入缓存区，并更新行和列
     * 回退后调用时，由于已有该字符，不需要重新读取
     *
     * @return 读取的字符
     * @throws IOException 读取字符时产生的错误
     */
    public char readChar()
        throws IOException {
        // Replayed characters come straight from the buffer; their line and column were recorded
        // on first read.
        if (pushbackCount > 0) {
            pushbackCount--;
            if (++bufferPos == bufferSize) {
                bufferPos = 0;
            }
            return buffer[bufferPos];
        }

        if (++bufferPos >= maxNextCharInd) {
            fillBuff();
        }
        char c = buffer[bufferPos];
        updateLineColumn(c);
        return c;
    }

    /**
     * 读取标识开始字符处理
     * 读取字符并返回
     *
     * @return 读取未标记的字符
     * @throws IOException 读取字符异常
     */
    public char beginToken()
        throws IOException {
        // -1 while the first character is read lets fillBuff treat the whole buffer as free;
        // afterwards the token is pinned at that character.
        tokenBegin = -1;
        char c = readChar();
        tokenBegin = bufferPos;
        return c;
    }

    /**
     * 获取{@link #tokenBegin}坐标中所在的列号
     *
     * @return @{@link #tokenBegin}坐标中所在的列号
     */
    public int getBeginColumn() {
        return bufColumn[tokenBegin];
    }

    /**
     * 获取{@link #tokenBegin}坐标中所在的行号
     *
     * @return @{@link #tokenBegin}坐标中所在的行号
     */
    public int getBeginLine() {
        return bufLine[tokenBegin];
    }

    /**
     * 获取{@link #bufferPos}坐标中所在的列号
     *
     * @return @{@link #bufferPos}坐标中所在的列号
     */
    public int getEndColumn() {
        return bufColumn[bufferPos];
    }

    /**
     * 获取{@link #bufferPos}坐标中所在的行号
     *
     * @return @{@link #bufferPos}坐标中所在的行号
     */
    public int getEndLine() {
        return bufLine[bufferPos];
    }
}
