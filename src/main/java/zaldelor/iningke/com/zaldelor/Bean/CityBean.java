/*
 * Holds a city name and its cityPin string; it extends no bean, so it has no success or msg.
 */
package zaldelor.iningke.com.zaldelor.Bean;

public class CityBean {

    private String city;
    private String cityPin;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityPin() {
        return cityPin;
    }

    public void setCityPin(String cityPin) {
        this.cityPin = cityPin;
    }
}
