/*
 * Carries four optional strings that are set through a Builder. Each with-method delegates to a
 * static setter and returns the builder for chaining, and the finished object is read from the
 * builder's public params field. Unset fields stay null.
 */
package unnamed;

public class StringParams {
  public String first;
  public String third;
  public String fourth;
  public String second;
  /**
   * The private constructor means callers get instances only through Builder.
   */
  private StringParams(){

  }


  public static final class Builder{
    public StringParams params;
    public Builder(){
      params = new StringParams();
    }

    public Builder withThird(String third){
      StringParams.setThird(params,third);
      return this;
    }

    public Builder withSecond(String second){
      StringParams.setSecond(params,second);
      return this;
    }

    public Builder withFourth(String fourth){
      StringParams.setFourth(params,fourth);
      return this;
    }

    public Builder withFirst(String first){
      StringParams.setFirst(params,first);
      return this;
    }
  }

  /**
   * Returns the value it assigned, not the StringParams, so it cannot be chained.
   */
  public static String setFirst(StringParams stringParams, String first){
    stringParams.first = first;
    return first;
  }

  public static String setSecond(StringParams stringParams, String second){
    stringParams.second = second;
    return second;
  }

  public static String setThird(StringParams stringParams, String third){
    stringParams.third = third;
    return third;
  }

  public static String setFourth(StringParams stringParams, String fourth){
    stringParams.fourth = fourth;
    return fourth;
  }

}
